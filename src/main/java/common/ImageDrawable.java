/*
 * Decodes an image resource into a bitmap once, at construction, through the app-wide Resources,
 * and draws it as a BitmapDrawable.
 */
package common;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import app.framework.core.lib.base.util.AppContextProvider;

/** A drawable of an image resource, stretched over its bounds. */
public class ImageDrawable extends BitmapDrawable {

    public ImageDrawable(int image) {
        this(AppContextProvider.getResources(), image);
    }

    private ImageDrawable(Resources resources, int image) {
        // BitmapFactory.decodeResource returns null when the resource cannot be decoded, and the
        // drawable then has no bitmap to draw.
        super(resources, BitmapFactory.decodeResource(resources, image));
    }
}
