/*
 * Ad load callback for one notice: once the ad has loaded, it starts a Timer that polls the
 * controller's overlay, and each click is reported to AdEventTracker.
 */
package app.core.base.main.feature.home.notice.popup;

import app.sdk.lib.kit.support.component.message.bean.NoticeItem;
import apz.base.common.lib.support.stats.AdEventTracker;

import app.notify.AdLoadCallback;

import java.util.Timer;

class NoticeListener extends AdLoadCallback {

    public final NoticeItem notice;

    public final NoticeController host;

    public NoticeListener(NoticeController host, NoticeItem notice) {
        this.host = host;
        this.notice = notice;
    }

    /**
     * 加载完毕
     */
    @Override
    public void onLoaded() {
        super.onLoaded();

        Timer timer = new Timer();

        // First check comes after 3000 ms and then every 1000 ms, until PollingTimerTask cancels
        // this timer once the overlay is not showing.
        timer.schedule(new PollingTimerTask(this, timer), 3000, 1000);
    }

    /**
     * 被点击
     */
    @Override
    public void onClick() {
        super.onClick();

        AdEventTracker.track(610188);
    }
}
