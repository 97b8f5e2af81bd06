/*
 * Builds its two children in code rather than from a layout. The back text is added first, so it
 * sits at the start, and the title follows and takes all remaining width.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cleaner.tool.phone.main.resources.R;

/** A screen's title bar: a back button on the left and a title on the right. */
public class TitleBarView extends LinearLayout {
    private final TextView backView;
    private final TextView tvRightTitle;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16 dp to pixels, for example 32 at a density of 2.0; the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        backView = new TextView(context);
        backView.setText(R.string.title_bar_back);
        backView.setTextSize(16);
        backView.setPadding(padding, 0, padding, 0);
        addView(backView);
        tvRightTitle = new TextView(context);
        tvRightTitle.setTextSize(18);
        tvRightTitle.setGravity(Gravity.END);
        tvRightTitle.setPadding(padding, 0, padding, 0);
        // Width 0 with weight 1 lets the title fill whatever the back view leaves, and END gravity
        // pushes its text to the far edge.
        addView(tvRightTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        // Each call replaces the previous click listener on the back view.
        backView.setOnClickListener(v -> listener.onBackClick());
    }

    public void setTvRightTitle(String title) {
        tvRightTitle.setText(title);
    }
}
