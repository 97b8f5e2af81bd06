/*
 * An entry point that takes two string arguments. It initialises and starts SdkHelper with the
 * first, then passes the second, along with the app channel from ChannelUtils, to Nt2.a.
 */
package app.calendar.client.core.module.platform.entry;

import androidx.annotation.Keep;

import com.cz.sdk.nt.Nt2;

import app.framework.core.lib.base.util.AppContextProvider;
import app.media.util.ChannelUtils;
import common.SdkHelper;

public final class LauncherMain {

    @Keep
    public static void main(String[] args) {
        // Needs at least two arguments. With only one, init and start still run before reading
        // args[1] throws ArrayIndexOutOfBoundsException.
        SdkHelper.init(args[0]);
        SdkHelper.start();
        // Reads the channel through the application context from AppContextProvider, so that
        // context has to be available by this point.
        Nt2.a(args[1], ChannelUtils.getChannel(AppContextProvider.getContext()));
    }

    /**
     * Runs idleLoop47 first, then 65 empty iterations of its own. Neither touches any state.
     */
    public void idleLoop65() {
        idleLoop47();
        for (int i = 0; i < 65; i++) {
        }
    }

    public void idleLoop47() {
        for (int i = 0; i < 47; i++) {
        }
    }

    /**
     * L calls N, while M calls P, which calls N. Each returns the simple class name twice, such as
     * "LauncherMainLauncherMain".
     */
    public String doubledClassNameL() {
        doubledClassNameN();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameM() {
        doubledClassNameP();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameN() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameO() {
        doubledClassNameL();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameP() {
        doubledClassNameN();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoop92() {
        for (int i = 0; i < 92; i++) {
        }
    }
}
