package notify;

/** The backend's answer: code 0 on success, a message, and the data. */
public class LoginResult<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSucceed() {
        return code == 0;
    }

    public T getData() {
        return data;
    }
}
