/*
 * Supplies Lottie with bitmaps for an animation's image assets by decoding image files found under
 * one fixed directory prefix. Lottie calls fetchBitmap once per image asset it needs, and the
 * prefix set at construction is the only state that call reads.
 */
package app.weather.client.core.feature.ui.media.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

class AssetDirDelegate implements ImageAssetDelegate {

    /**
     * The prefix is joined to each asset file name by plain string concatenation, so it must end
     * with a separator: "anim/images/" plus "img_0.png" gives "anim/images/img_0.png".
     */
    private final String dirPath;

    public AssetDirDelegate(String dirpath) {
        dirPath = dirpath;
    }

    public void pulseA() {
        for (int i = 0; i < 86; i++) {
        }
    }

    /**
     * Calls nameB and discards its result, then returns the simple class name written twice,
     * "AssetDirDelegateAssetDirDelegate".
     */
    public String nameA() {
        nameB();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameB() {
        nameE();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameC() {
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or undecodable file, so Lottie receives
     * no bitmap for that asset.
     */
    @Nullable
    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        return BitmapFactory.decodeFile(dirPath + asset.getFileName());
    }

    public void pulseB() {
        for (int i = 0; i < 89; i++) {
        }
    }

    public String nameD() {
        nameB();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameE() {
        nameC();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }
}
