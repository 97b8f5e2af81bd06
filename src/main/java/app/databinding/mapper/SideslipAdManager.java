package app.databinding.mapper;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.Timer;

import app.notify.AdLoader;

/**
 * A screen's side-slip ad: it loads the ad into its view at the screen's edge, shows the view after
 * a delay, and shows a loaded ad when the user swipes sideways over the screen.
 */
public class SideslipAdManager {
    public final SideslipAdView mSideslip_AdView;
    public boolean mAdIsLoad;
    private final Activity activity;
    private final String unitId;
    private final SideslipGestureDetector detector;
    private Timer timer;

    public SideslipAdManager(Activity activity, String unitId, SideslipAdView adView) {
        this.activity = activity;
        this.unitId = unitId;
        this.mSideslip_AdView = adView;
        detector = new SideslipGestureDetector(activity, new HintThrottle(this));
    }

    public void loadAd() {
        AdLoader.loadAd(activity, unitId, mSideslip_AdView, new SideslipAdListener(this));
    }

    public void showAdDelayed(long delayMillis) {
        release();
        timer = new Timer();
        timer.schedule(new ShowAdTimerTask(this), delayMillis);
    }

    /** Takes the screen's touches, to find sideways swipes. */
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void SideslipAd_Hint() {
        if (mAdIsLoad) {
            mSideslip_AdView.setShow(true);
        }
    }

    public void release() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
