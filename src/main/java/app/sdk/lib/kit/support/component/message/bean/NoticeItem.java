package app.sdk.lib.kit.support.component.message.bean;

import android.view.View;

/** A notice bubble on the home screen: shown or hidden. */
public class NoticeItem {
    private final View bubble;

    public NoticeItem(View bubble) {
        this.bubble = bubble;
    }

    public void setShow(boolean show) {
        bubble.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
