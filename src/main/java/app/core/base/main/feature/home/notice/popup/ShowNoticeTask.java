/*
 * Runnable posted by PollingTimerTask once the overlay is no longer showing; running it calls
 * PollingTimerTask.runShowNotice, which records a tracker event, marks the notice shown and
 * schedules its HideNoticeTask.
 */
package app.core.base.main.feature.home.notice.popup;

import app.sdk.lib.kit.support.component.message.bean.NoticeItem;

public final class ShowNoticeTask implements Runnable {

    /**
     * The same notice object is later handed to the HideNoticeTask, so show and hide act on one
     * instance.
     */
    public final NoticeItem notice;

    /**
     * Calls doubledName, which calls repeatedName, then returns the simple class name twice, e.g.
     * "ShowNoticeTaskShowNoticeTask"; an empty name comes back unchanged.
     */
    public String nameTwice() {
        doubledName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String repeatedName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String doubledName() {
        repeatedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String pairedName() {
        repeatedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public ShowNoticeTask(NoticeItem notice) {
        this.notice = notice;
    }

    public void idleLoop() {
        for (int index = 0; index < 38; index++) { }
    }

    public void emptyLoop() {
        for (int index = 0; index < 10; index++) { }
    }

    @Override
    public final void run() {
        PollingTimerTask.runShowNotice(notice);
    }
}
