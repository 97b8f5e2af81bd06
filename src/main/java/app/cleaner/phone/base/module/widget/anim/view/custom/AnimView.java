/*
 * A plain View with only the constructor that layout inflation calls, so it is created from XML.
 */
package app.cleaner.phone.base.module.widget.anim.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The home tab's animation area. */
public class AnimView extends View {

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
