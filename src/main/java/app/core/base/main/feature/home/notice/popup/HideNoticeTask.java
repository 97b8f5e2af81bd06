/*
 * Runnable that clears a notice's shown flag by passing it to PollingTimerTask.runHideNotice.
 * PollingTimerTask.showNotice posts one of these 5000 ms after it marks the notice shown.
 */
package app.core.base.main.feature.home.notice.popup;

import app.sdk.lib.kit.support.component.message.bean.NoticeItem;

public final class HideNoticeTask implements Runnable {

    public final NoticeItem notice;

    public void prepare() {
        for (int index = 0; index < 96; index++) { }
        settle();
    }

    public void settle() {
        for (int index = 0; index < 65; index++) { }
    }

    public String nameTwice() {
        repeatedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String repeatedName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public HideNoticeTask(NoticeItem notice) {
        this.notice = notice;
    }

    @Override
    public final void run() {
        // Goes through hideNotice, which sets the notice's show flag back to false.
        PollingTimerTask.runHideNotice(notice);
    }
}
