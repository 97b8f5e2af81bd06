package notify;

import com.blankj.utilcode.util.SPUtils;

/** Whether the user agreed to the privacy policy; kept across starts. */
public class AppStatus {
    static final String KEY_AGREED = "policy_agreed";

    public static void setStatus(boolean agreed) {
        SPUtils.getInstance().put(KEY_AGREED, agreed);
    }
}
