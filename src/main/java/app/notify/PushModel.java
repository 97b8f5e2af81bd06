package app.notify;

/** A pushed message: its title, text and, when it has one, its own notification id. */
public class PushModel {
    private final String title;
    private final String content;
    private final Integer notifyId;

    public PushModel(String title, String content, Integer notifyId) {
        this.title = title;
        this.content = content;
        this.notifyId = notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean hasCustomId() {
        return notifyId != null;
    }

    public int getNotifyId() {
        return notifyId == null ? 0 : notifyId;
    }
}
