package app.core.lib.shared.module.platform.device.context;

import android.content.Context;

/** What a preference key that is kept per context ends with: the context's package. */
public class ContextKeys {

    public static String suffix(Context context) {
        return context.getPackageName();
    }
}
