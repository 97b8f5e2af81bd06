package util;

import app.framework.core.lib.base.util.AppContextProvider;

import java.io.File;

/** A media address as the players take it: one with a scheme, or an absolute path, as it is; any other path under the app's files folder. */
public final class UrlResolver {

    public static String resolve(String url) {
        if (url.contains("://") || url.startsWith(File.separator)) {
            return url;
        }
        return new File(AppContextProvider.getContext().getFilesDir(), url).getPath();
    }
}
