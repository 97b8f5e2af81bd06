package app.databinding.mapper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.aqi.detail.AdEvent;
import app.media.util.ObservedValue;
import app.media.util.SideslipState;
import app.notify.LogUtil;
import pager.cache.ConfigState;

/**
 * Drives a side-slip ad from its screen's LiveData: the ad config starts or stops it, an event of
 * the screen's other ad hides it, the slip state shows or hides it, and a change of the observed
 * value hints it as a swipe does. The list is only logged.
 */
public class SideslipAdPresenter {
    private static final String TAG = "SideslipAdPresenter";
    private final SideslipAdManager manager;

    public SideslipAdPresenter(SideslipAdManager manager) {
        this.manager = manager;
    }

    public void observe(LifecycleOwner owner, LiveData<ConfigState> config, LiveData<List> list,
                        LiveData<AdEvent> events, LiveData<SideslipState> state, LiveData<ObservedValue> value) {
        config.observe(owner, new ConfigObserver(this));
        list.observe(owner, ListDataObserver.INSTANCE);
        events.observe(owner, new SideslipDataObserver(this));
        state.observe(owner, new SideslipStateObserver(this));
        value.observe(owner, new ChangedObserver(this));
    }

    static void onConfigChanged(SideslipAdPresenter presenter, ConfigState state) {
        if (state.enabled) {
            presenter.manager.loadAd();
            presenter.manager.showAdDelayed(state.showDelay);
        } else {
            presenter.manager.release();
            presenter.manager.mSideslip_AdView.setShow(false);
        }
    }

    static void onListChanged(List list) {
        LogUtil.debug(TAG, "list " + list.size());
    }

    static void onAdEvent(SideslipAdPresenter presenter, AdEvent event) {
        presenter.manager.mSideslip_AdView.setShow(false);
    }

    static void onStateChanged(SideslipAdPresenter presenter, SideslipState state) {
        presenter.manager.mSideslip_AdView.setShow(state == SideslipState.SHOWN);
    }

    static void dispatchChanged(SideslipAdPresenter presenter, ObservedValue value) {
        presenter.manager.SideslipAd_Hint();
    }
}
