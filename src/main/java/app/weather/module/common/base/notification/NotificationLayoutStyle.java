package app.weather.module.common.base.notification;

import app.weather.module.common.base.ui.res.core.R;

/** The custom layouts of a notification: the collapsed one and the expanded one. */
public enum NotificationLayoutStyle {
    BIG_PICTURE(R.layout.notify_big_picture_short, R.layout.notify_big_picture_normal);

    private final int shortLayout;
    private final int normalLayout;

    NotificationLayoutStyle(int shortLayout, int normalLayout) {
        this.shortLayout = shortLayout;
        this.normalLayout = normalLayout;
    }

    public int getShortLayout() {
        return shortLayout;
    }

    public int getNormalLayout() {
        return normalLayout;
    }
}
