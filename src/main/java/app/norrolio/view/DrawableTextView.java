/*
 * Extends the AppCompat text view so its four compound drawables can come from custom XML
 * attributes at inflation or from resource ids at run time. The constructors that take attributes
 * call initDrawables, which reads the CustomTextView styleable and installs all four sides at
 * once. Each setDrawable* setter instead reads the current drawables, replaces one side and writes
 * all four back. Both paths end in setCompoundDrawablesWithIntrinsicBounds, whose order is left,
 * top, right, bottom, matching the indices 0 to 3 the setters use.
 */
package app.norrolio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import app.norrolio.client.mobile.main.res.R;

/**
 * TextView whose compound drawables can be set from XML attributes or resource ids,
 * also on devices below Lollipop.
 */

public class DrawableTextView extends androidx.appcompat.widget.AppCompatTextView {
    public void drawIdle() {
        for (int i = 0; i < 82; i++) { }
    }
    public void drawShort() {
        for (int i = 0; i < 53; i++) { }
    }
    public void drawMedium() {
        for (int i = 0; i < 9; i++) { }
    }

    /**
     * Built from code with no attributes, so no drawables are read; the setters can add them
     * later.
     */
    public DrawableTextView(Context context) {
        super(context);
    }

    /**
     * Returns the runtime class's simple name twice in a row, for example
     * DrawableTextViewDrawableTextView; an empty simple name, as for an anonymous subclass, comes
     * back empty.
     */
    public String getDoubledSimpleName() {
        getDoubledSimpleNameAgain();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledSimpleNameAgain() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables(context, attrs);
    }

    /**
     * Does nothing when attrs is null. Any side whose attribute is unset ends up null, so calling
     * this again replaces every existing compound drawable.
     */
    public void initDrawables(Context context, AttributeSet attrs) {
        Drawable drawLeft = null, drawRight = null, drawBottom = null, drawTop = null;

        if (attrs != null) {
            int results[] = R.styleable.CustomTextView;
            TypedArray a = context.obtainStyledAttributes(attrs, results);

            // From Lollipop on, TypedArray inflates these drawables itself; older versions go
            // through resource ids and AppCompatResources, which can also load vector drawables
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawLeft = a.getDrawable(R.styleable.CustomTextView_drawableLeftCompat);
                drawRight = a.getDrawable(R.styleable.CustomTextView_drawableRightCompat);
                drawBottom = a.getDrawable(R.styleable.CustomTextView_drawableBottomCompat);
                drawTop = a.getDrawable(R.styleable.CustomTextView_drawableTopCompat);
            } else {
                // -1 is the default that marks an unset attribute, so only ids that are present
                // get loaded.
                int leftResourceId = a.getResourceId(R.styleable.CustomTextView_drawableLeftCompat, -1);
                int rightResourceId = a.getResourceId(R.styleable.CustomTextView_drawableRightCompat, -1);
                int bottomResourceId = a.getResourceId(R.styleable.CustomTextView_drawableBottomCompat, -1);
                int topResourceId = a.getResourceId(R.styleable.CustomTextView_drawableTopCompat, -1);

                if (leftResourceId != -1)
                    drawLeft = AppCompatResources.getDrawable(context, leftResourceId);
                if (rightResourceId != -1)
                    drawRight = AppCompatResources.getDrawable(context, rightResourceId);
                if (bottomResourceId != -1)
                    drawBottom = AppCompatResources.getDrawable(context, bottomResourceId);
                if (topResourceId != -1)
                    drawTop = AppCompatResources.getDrawable(context, topResourceId);
            }

            // The argument order here is left, top, right, bottom, not the order the locals are
            // declared in.
            setCompoundDrawablesWithIntrinsicBounds(drawLeft, drawTop, drawRight, drawBottom);
            // Recycled only after every value is read, since the TypedArray must not be used
            // afterwards.
            a.recycle();
        }
    }

    /**
     * Sets the bottom drawable of the textview.
     * @param DrawResId The id of the drawable to set, or -1 to remove it.
     */
    public void setDrawableBottom(int DrawResId) {
        // Index 3 of the array is the bottom slot.
        Drawable[] drawables = getCompoundDrawables();
        if (DrawResId == -1) {
            drawables[3] = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // If loading fails, the stack trace is printed and the slot keeps its current
            // drawable, so the final call writes back the existing drawables unchanged.
            try {
                drawables[3] = getResources().getDrawable(DrawResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            drawables[3] = AppCompatResources.getDrawable(getContext(), DrawResId);
        }
        // Re-applies all four sides so the other three stay as they were, with bounds reset to
        // their intrinsic size.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Sets the left drawable of the textview.
     * @param DrawResId The id of the drawable to set, or -1 to remove it.
     */
    public void setDrawableLeft(int DrawResId) {
        // Same flow as setDrawableBottom, using index 0, the left slot.
        Drawable[] drawables = getCompoundDrawables();
        if (DrawResId == -1) {
            drawables[0] = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                drawables[0] = getResources().getDrawable(DrawResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            drawables[0] = AppCompatResources.getDrawable(getContext(), DrawResId);
        }

        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Set the padding of the compound drawables.
     * @param padding The new padding.
     */
    public void setDrawablePadding(int padding) {
        setCompoundDrawablePadding(padding);
    }

    /**
     * Sets the right drawable of the textview.
     * @param DrawResId The id of the drawable to set, or -1 to remove it.
     */
    public void setDrawableRight(int DrawResId) {
        // Index 2 is the right slot; otherwise identical to setDrawableLeft.
        Drawable[] drawables = getCompoundDrawables();
        if (DrawResId == -1) {
            drawables[2] = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                drawables[2] = getResources().getDrawable(DrawResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            drawables[2] = AppCompatResources.getDrawable(getContext(), DrawResId);
        }
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Sets the top drawable of the textview.
     * @param DrawResId The id of the drawable to set, or -1 to remove it.
     */
    public void setDrawableTop(int DrawResId) {
        // Index 1 is the top slot; otherwise identical to setDrawableLeft.
        Drawable[] drawables = getCompoundDrawables();
        if (DrawResId == -1) {
            drawables[1] = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                drawables[1] = getResources().getDrawable(DrawResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            drawables[1] = AppCompatResources.getDrawable(getContext(), DrawResId);
        }
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
