package app.aqi.detail;

/** The outcome of an API call: whether it succeeded and the data it brought. */
public class EventData {
    private final boolean succeed;
    private final Object data;

    public EventData(boolean succeed, Object data) {
        this.succeed = succeed;
        this.data = data;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public Object getData() {
        return data;
    }
}
