package notify;

import com.blankj.utilcode.util.SPUtils;

public class PolicyHelper {

    /** True once the user agreed to the privacy policy (see {@link AppStatus}). */
    public static boolean isAccepted() {
        return SPUtils.getInstance().getBoolean(AppStatus.KEY_AGREED, false);
    }
}
