/*
 * LiveData observer that passes each AdEvent, together with the presenter given at construction,
 * to the static SideslipAdPresenter.onAdEvent. It keeps no other state, so each presenter needs
 * its own instance. The name helpers call one another in a chain and return the simple class name
 * doubled.
 */
package app.databinding.mapper;

import androidx.lifecycle.Observer;

import app.aqi.detail.AdEvent;

/**
 * AdEvent 观察器
 */
public final class SideslipDataObserver implements Observer<AdEvent> {
    /**
     * Supplied once at construction and passed along on every event.
     */
    public final SideslipAdPresenter presenter;

    public SideslipDataObserver(SideslipAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(AdEvent event) {
        // The event is forwarded as received; a null value is not filtered here.
        SideslipAdPresenter.onAdEvent(presenter, event);
    }

    public void idleLoopDataA() {
        for (int i = 0; i < 14; i++) {
        }
    }

    public void idleLoopDataB() {
        for (int i = 0; i < 52; i++) {
        }
    }

    public void idleLoopDataC() {
        for (int i = 0; i < 44; i++) {
        }
    }

    public void idleLoopDataD() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public void idleLoopDataE() {
        for (int i = 0; i < 19; i++) {
        }
    }

    public String simpleNameDoubledH() {
        simpleNameDoubledI();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledI() {
        simpleNameDoubledK();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledJ() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledK() {
        simpleNameDoubledJ();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }
}
