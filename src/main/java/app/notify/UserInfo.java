package app.notify;

/** The user's profile as the backend gives it. */
public class UserInfo {
    private String userId;
    private String token;
}
