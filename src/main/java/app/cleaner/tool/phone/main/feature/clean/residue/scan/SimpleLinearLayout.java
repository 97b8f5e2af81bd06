/*
 * A LinearLayout with the standard one-, two- and three-argument constructors and unchanged layout
 * and touch behaviour. It adds only empty counting loops and helpers that return the simple class
 * name doubled.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SimpleLinearLayout extends LinearLayout {

    public SimpleLinearLayout(Context context) {
        super(context);
    }

    public SimpleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void spinIdle() {
        for (int i = 0; i < 86; i++) {}
    }

    public void spinIdleAlt() {
        for (int i = 0; i < 11; i++) {}
    }

    public void spinIdleThird() {
        for (int i = 0; i < 60; i++) {}
    }

    public void spinIdleFourth() {
        for (int i = 0; i < 57; i++) {}
    }

    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        // Gives "SimpleLinearLayoutSimpleLinearLayout" for this class; a subclass gives its own
        // name doubled.
        return k + k;
    }

    public String getSimpleNameTwice() {
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

}
