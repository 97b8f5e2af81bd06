package app.notify;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the ad SDK's feed ad: it shows as a plain placeholder of the asked size (dp). */
public class AdItem {
    private final float width;
    private final float height;

    AdItem(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(Color.GRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
        return view;
    }
}
