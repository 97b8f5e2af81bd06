/*
 * Checks that DrawableTextView turns its compat drawable attributes into compound drawables on the
 * matching sides, and that its per-side setters replace or clear one side without touching the
 * others.
 */
package app.norrolio.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.norrolio.client.mobile.main.res.R;

@RunWith(RobolectricTestRunner.class)
public class DrawableTextViewTest {

    /**
     * Builds the view from a set-up Activity and an attribute set that gives only a top and a
     * right drawable, so the left and bottom sides start empty.
     */
    private DrawableTextView inflate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawableTopCompat, "@drawable/abc_ic_ab_back_material")
                .addAttribute(R.attr.drawableRightCompat, "@drawable/abc_ic_clear_material")
                .build();
        return new DrawableTextView(activity, attrs);
    }

    @Test
    public void xmlAttributesBecomeCompoundDrawablesOnTheirSides() {
        // getCompoundDrawables orders its array left, top, right, bottom, so indices 1 and 2 are
        // the top and right drawables from the attributes.
        Drawable[] sides = inflate().getCompoundDrawables();
        assertNull(sides[0]);
        assertNotNull(sides[1]);
        assertNotNull(sides[2]);
        assertNull(sides[3]);
    }

    @Test
    public void minusOneRemovesOnlyThatSide() {
        DrawableTextView view = inflate();
        // Passing -1 clears only the top drawable; setting the left afterwards must still leave
        // the right one from the attributes in place.
        view.setDrawableTop(-1);
        view.setDrawableLeft(R.drawable.abc_ic_clear_material);
        Drawable[] sides = view.getCompoundDrawables();
        assertNotNull(sides[0]);
        assertNull(sides[1]);
        assertNotNull(sides[2]);
    }
}
