/*
 * Blurs a bitmap on the CPU by shrinking it eightfold, box-averaging each channel over a 5×5
 * window, and scaling the result back to the source size.
 */
package app.media.util;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs a picture: it is shrunk, each pixel averaged with its neighbours, and stretched back to its size. */
public final class BitmapBlur {

    private static final int SCALE = 8;
    private static final int RADIUS = 2;

    public static Bitmap renderScriptBlur(Context context, Bitmap source) {
        // At least 1 so tiny sources still work; a 1080×1920 source becomes 135×240.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(source, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        int[] blurred = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only pixels inside it, so a
                // corner averages 3×3 = 9 pixels.
                for (int j = Math.max(0, y - RADIUS); j <= Math.min(height - 1, y + RADIUS); j++) {
                    for (int i = Math.max(0, x - RADIUS); i <= Math.min(width - 1, x + RADIUS); i++) {
                        int c = pixels[j * width + i];
                        // Unsigned shift keeps alpha in 0 to 255 despite the sign bit.
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                blurred[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        small.setPixels(blurred, 0, width, 0, 0, width, height);
        // Filtered upscaling smooths the block edges further.
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
