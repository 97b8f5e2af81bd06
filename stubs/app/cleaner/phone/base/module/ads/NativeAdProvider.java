package app.cleaner.phone.base.module.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.notify.AdLoader;

/**
 * Stand-in for the ad SDK's native ad: the ad network is not part of this build. loadInto fills
 * the container, on the main thread, with a plain placeholder ad of the given width (in dp) and
 * corner radius, replacing what it held; an empty unit id or no network leaves it as it is. The
 * placeholder is shown as soon as it is loaded, whatever setAutoLoad says.
 */
public class NativeAdProvider {
    private final Activity activity;
    private final String adId;
    private final int widthDp;
    private final float cornerRadius;

    public NativeAdProvider(Activity activity, String adId, int widthDp, float cornerRadius) {
        this.activity = activity;
        this.adId = adId;
        this.widthDp = widthDp;
        this.cornerRadius = cornerRadius;
    }

    public void setAutoLoad(boolean autoLoad) {
    }

    public void loadInto(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdLoader.canFill(adId)) {
                return;
            }
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.LTGRAY);
            background.setCornerRadius(cornerRadius);
            TextView ad = new TextView(activity);
            ad.setText("AD");
            ad.setGravity(Gravity.CENTER);
            ad.setMinHeight(150);
            ad.setBackground(background);
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
                    activity.getResources().getDisplayMetrics());
            container.removeAllViews();
            container.addView(ad, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        });
    }
}
