/*
 * Builds a horizontal title bar in code: an icon view with 12dp padding on every side, then a
 * white 18sp title, both centred vertically. Setters change the icon and its tap action, the title
 * text and the title's side drawables.
 */
package app.weather.forecast.client.main.ui.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.notify.DensityUtils;

/** A screen's title bar: an icon on the left that acts when tapped, and the title. */
public class AppToolbar extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView title;

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dp2px(12);
        leftIcon = new ImageView(context);
        leftIcon.setPadding(padding, padding, padding, padding);
        addView(leftIcon);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        // With a single argument, setTextSize reads the value as scaled pixels, so 18 follows the
        // user's font-size setting.
        title.setTextSize(18);
        // Drawables beside the title sit half the icon padding, about 6dp, from the text.
        title.setCompoundDrawablePadding(padding / 2);
        addView(title);
    }

    public void setLeftIcon(@DrawableRes int icon, View.OnClickListener listener) {
        leftIcon.setImageResource(icon);
        leftIcon.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Each drawable is sized to its intrinsic bounds, and null leaves that side empty.
        title.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
