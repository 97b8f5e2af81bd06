/*
 * Loads a Lottie animation from a folder on disk and puts it in a view. Image lookups go to the
 * folder's images directory, and data.json is parsed synchronously on the calling thread.
 */
package app.weather.client.core.feature.ui.media.widget;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import util.MediaFrame;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** A Lottie animation in a folder: its data.json, and its images in images/. */
public class JsonAnimMedia extends MediaFrame {

    private final String dirPath;

    public JsonAnimMedia(String dirPath) {
        this.dirPath = dirPath;
    }

    public void display(LottieAnimationView view) throws IOException {
        // Sets the image delegate, which gets the images folder path ending in a separator, before
        // the composition is built.
        view.setImageAssetDelegate(new AssetDirDelegate(new File(dirPath, "images") + File.separator));
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonInputStreamSync(
                new FileInputStream(new File(dirPath, "data.json")), dirPath);
        // A failed parse gives no value. The failure is rethrown as an IOException, and the view
        // keeps its previous composition.
        if (result.getValue() == null) {
            throw new IOException(result.getException());
        }
        view.setComposition(result.getValue());
    }
}
