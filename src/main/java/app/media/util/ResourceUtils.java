/*
 * Static helpers that read app resources through AppContextProvider. Two per-instance caches,
 * keyed by resource id, load an entry on first request and release all entries on clear(). A cache
 * hands every caller the same object for an id.
 */
package app.media.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import app.framework.core.lib.base.util.AppContextProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ResourceUtils {

    public static Bitmap decodeBitmap(int resId) {
        return BitmapFactory.decodeResource(AppContextProvider.getResources(), resId);
    }

    public static int getColor(int color) {
        return AppContextProvider.getResources().getColor(color);
    }

    public static Drawable getDrawable(int resId) {
        Drawable drawable = AppContextProvider.getResources().getDrawable(resId);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Sizing the drawable to its intrinsic size lets it be drawn without the caller setting
        // bounds. A drawable with no intrinsic size reports -1, giving bounds (0, 0, -1, -1).
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    public static int getDimenPixels(int id) {
        return AppContextProvider.getResources().getDimensionPixelSize(id);
    }

    public static BitmapCache createBitmapCache() {
        return new BitmapCache();
    }

    public static DrawableCache createDrawableCache() {
        return new DrawableCache();
    }

    public static String getString(int id) {
        return AppContextProvider.getResources().getString(id);
    }

    private ResourceUtils() {
    }

    public static final class BitmapCache {

        private final Map<Integer, Bitmap> bitmaps = new HashMap<>();
        private BitmapCache.BitmapFilter filter;

        public Bitmap getBitmap(int id) {
            // A decode that returns null is not kept, so the next call decodes again. The filter
            // runs once per load, and the cache holds the filtered bitmap.
            if (bitmaps.get(id) == null) {
                Bitmap bitmap = decodeBitmap(id);
                if (filter != null) {
                    bitmap = filter.apply(bitmap);
                }
                bitmaps.put(id, bitmap);
            }
            return bitmaps.get(id);
        }

        public void clear() {
            Iterator<Integer> keys = bitmaps.keySet().iterator();
            while (keys.hasNext()) {
                Bitmap bitmap = bitmaps.get(keys.next());
                // Removing through the iterator avoids ConcurrentModificationException. The entry
                // leaves the map before recycle, and bitmaps already handed out become unusable.
                keys.remove();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }

        /**
         * Returns this for chaining; the filter applies only to bitmaps loaded after it is set.
         */
        public BitmapCache setFilter(BitmapCache.BitmapFilter filter) {
            this.filter = filter;
            return this;
        }

        public interface BitmapFilter {
            Bitmap apply(Bitmap bitmap);
        }
    }

    public static final class DrawableCache {

        private final Map<Integer, Drawable> bitmaps = new HashMap<>();

        public Drawable getDrawable(int resId) {
            // Loads through ResourceUtils.getDrawable, so cached drawables already carry intrinsic
            // bounds. Changing one changes it for every caller.
            if (bitmaps.get(resId) == null) {
                Drawable drawable = ResourceUtils.getDrawable(resId);
                bitmaps.put(resId, drawable);
            }
            return bitmaps.get(resId);
        }

        public void clear() {
            Iterator<Integer> it = bitmaps.keySet().iterator();
            while (it.hasNext()) {
                Drawable drawable = bitmaps.get(it.next());
                it.remove();
                if (drawable != null) {
                    // Drawables are not recycled; clearing the callback stops a drawable from
                    // invalidating any view it was attached to.
                    drawable.setCallback(null);
                }
            }
        }
    }
}
