/*
 * LiveData observer that passes each ConfigState value, together with the presenter given at
 * construction, to the static SideslipAdPresenter.onConfigChanged. It keeps no state besides that
 * presenter, so a separate instance is needed for each presenter. The name helpers return the
 * simple class name doubled.
 */
package app.databinding.mapper;

import androidx.lifecycle.Observer;

import pager.cache.ConfigState;

/**
 * 配置状态观察器
 */
public final class ConfigObserver implements Observer<ConfigState> {
    public final SideslipAdPresenter presenter;

    public ConfigObserver(SideslipAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(ConfigState state) {
        // The static call receives the presenter explicitly. A null state delivered by LiveData is
        // passed on unchecked.
        SideslipAdPresenter.onConfigChanged(presenter, state);
    }

    public void idleLoopConfigA() {
        for (int i = 0; i < 38; i++) {
        }
    }

    public void idleLoopConfigB() {
        for (int i = 0; i < 69; i++) {
        }
    }

    public void idleLoopConfigC() {
        for (int i = 0; i < 93; i++) {
        }
    }

    public void idleThenRecheckConfig() {
        for (int i = 0; i < 85; i++) {
        }
        idleLoopConfigC();
    }

    /**
     * P calls R, which calls Q, and the inner results are dropped. Each returns
     * "ConfigObserverConfigObserver".
     */
    public String simpleNameDoubledP() {
        simpleNameDoubledR();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledQ() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledR() {
        simpleNameDoubledQ();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }
}
