package app.notify;

/** A tab of the ad feed: its id and title. */
public class TabInfo {
    private final int id;
    private final String title;

    public TabInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
