/*
 * LiveData observer that passes each SideslipState, together with the presenter given at
 * construction, to the static SideslipAdPresenter.onStateChanged. The presenter is its only state,
 * so every presenter needs its own instance. The name helpers return the simple class name
 * doubled.
 */
package app.databinding.mapper;

import androidx.lifecycle.Observer;

import app.media.util.SideslipState;

/**
 * 状态变更观察器
 */
public final class SideslipStateObserver implements Observer<SideslipState> {
    /**
     * Set once in the constructor and passed on every change.
     */
    public final SideslipAdPresenter presenter;

    public void idleLoop97ThenIdleLoop91() {
        for (int i = 0; i < 97; i++) {
        }
        idleLoop91();
    }

    /**
     * Calls doubledClassName and drops its result, then returns
     * "SideslipStateObserverSideslipStateObserver".
     */
    public String doubledClassNameChained() {
        doubledClassName();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    /**
     * Adds one more level to the chain; the result is the same doubled name.
     */
    public String doubledClassNameChainedTwice() {
        doubledClassNameChained();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String doubledClassName() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public SideslipStateObserver(SideslipAdPresenter presenter) {
        this.presenter = presenter;
    }

    public void idleLoop17() {
        for (int i = 0; i < 17; i++) {
        }
    }

    public void idleLoop15() {
        for (int i = 0; i < 15; i++) {
        }
    }

    public void idleLoop91() {
        for (int i = 0; i < 91; i++) {
        }
    }

    public void idleLoop41() {
        for (int i = 0; i < 41; i++) {
        }
    }

    @Override
    public final void onChanged(SideslipState state) {
        // A null state is passed on unchecked.
        SideslipAdPresenter.onStateChanged(presenter, state);
    }
}
