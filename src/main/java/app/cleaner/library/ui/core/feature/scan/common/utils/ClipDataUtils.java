package app.cleaner.library.ui.core.feature.scan.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

/** Reads and clears the system clipboard. */
public class ClipDataUtils {

    private static ClipboardManager clipboard() {
        return (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The number of items on the clipboard, 0 when it is empty. */
    public static int getClipDataCount() {
        ClipData clip = clipboard().getPrimaryClip();
        return clip == null ? 0 : clip.getItemCount();
    }

    public static void clear() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard().clearPrimaryClip();
        } else {
            clipboard().setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
