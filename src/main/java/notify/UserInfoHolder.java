package notify;

import app.main.core.module.feature.data.remote.request.UserInfoRequest;
import app.notify.UserInfo;

/** The user profile in force: the saved one once the user agreed, an empty one otherwise. */
public class UserInfoHolder {
    public static final Companion Companion = new Companion();
    private static UserInfo userInfo;

    public static final class Companion {
        public void setUserInfo(UserInfo info) {
            userInfo = info;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static UserInfo getSavedUserInfo() {
        UserInfo saved = UserInfoRequest.loadUserInfo();
        return saved != null ? saved : new UserInfo();
    }

    public static UserInfo getEmptyUserInfo() {
        return new UserInfo();
    }
}
