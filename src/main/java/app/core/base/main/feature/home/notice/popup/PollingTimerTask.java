/*
 * Timer task that waits for the controller's overlay to stop showing, then cancels its own timer
 * and posts a ShowNoticeTask. The static helpers complete the cycle: showing records a tracker
 * event, sets the flag and posts a HideNoticeTask for 5000 ms later, and hiding clears the flag.
 */
package app.core.base.main.feature.home.notice.popup;

import app.base.util.DelayedExecutor;
import app.sdk.lib.kit.support.component.message.bean.NoticeItem;
import apz.base.common.lib.support.stats.AdEventTracker;

import java.util.Timer;
import java.util.TimerTask;

class PollingTimerTask extends TimerTask {

    public final NoticeListener listener;

    public final Timer timer;

    public PollingTimerTask(NoticeListener listener, Timer timer) {
        this.listener = listener;
        this.timer = timer;
    }

    /**
     * 定时器执行任务
     */
    @Override
    public void run() {
        // Runs on the Timer's own thread; while the overlay is still showing nothing happens and
        // the next tick checks again.
        if (!NoticeController.getOverlay(listener.host).isShowing()) {
            // Cancelling before posting stops later ticks, so only one ShowNoticeTask is queued
            // for this notice.
            timer.cancel();
            DelayedExecutor.post(new ShowNoticeTask(listener.notice));
        }
    }

    /**
     * 显示通知
     *
     * @param notice 通知对象
     */
    private static void showNotice(NoticeItem notice) {
        AdEventTracker.track(610187);
        notice.setShow(true);
        // The hide is queued after the flag is set, so the notice stays shown for about 5 seconds.
        DelayedExecutor.postDelayed(new HideNoticeTask(notice), 5000);
    }

    /**
     * 隐藏通知
     *
     * @param notice 通知对象
     */
    private static void hideNotice(NoticeItem notice) {
        notice.setShow(false);
    }

    public static void runHideNotice(NoticeItem notice) {
        hideNotice(notice);
    }

    public static void runShowNotice(NoticeItem notice) {
        showNotice(notice);
    }
}
