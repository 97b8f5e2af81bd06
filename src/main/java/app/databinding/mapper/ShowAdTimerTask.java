/*
 * TimerTask whose run does not touch the view on the timer's thread. Instead it posts a
 * RunShowAdTask through DelayedExecutor, and that task calls back into runShowAd to show the
 * manager's ad view.
 */
package app.databinding.mapper;

import app.base.util.DelayedExecutor;

import java.util.TimerTask;

class ShowAdTimerTask extends TimerTask {

    private final SideslipAdManager manager;

    public ShowAdTimerTask(SideslipAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        DelayedExecutor.post(new RunShowAdTask(this));
    }

    private void showAdDelayed() {
        manager.mSideslip_AdView.setShow(true);
    }

    /**
     * Static access to the private showAdDelayed; RunShowAdTask uses it.
     */
    public static void runShowAd(ShowAdTimerTask task) {
        task.showAdDelayed();
    }
}
