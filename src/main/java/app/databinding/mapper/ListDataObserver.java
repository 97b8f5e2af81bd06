/*
 * Forwards every list update from LiveData to the static SideslipAdPresenter.onListChanged.
 * Because it holds no presenter or other state, one shared INSTANCE can be registered with any
 * number of LiveData sources. The name helpers return the simple class name doubled.
 */
package app.databinding.mapper;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * 列表数据观察器
 */
public final class ListDataObserver implements Observer<List> {
    /**
     * A single instance is enough because the observer has no fields.
     */
    public static final ListDataObserver INSTANCE = new ListDataObserver();

    @Override
    public final void onChanged(List list) {
        // The raw list is passed through unchanged; a null value from LiveData is not checked
        // here.
        SideslipAdPresenter.onListChanged(list);
    }

    public void idleLoopListA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleLoopListB() {
        for (int i = 0; i < 74; i++) {
        }
    }

    /**
     * L calls O, O calls N, and N calls M; inner results are discarded. Each returns
     * "ListDataObserverListDataObserver".
     */
    public String simpleNameDoubledL() {
        simpleNameDoubledO();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledM() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledN() {
        simpleNameDoubledM();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledO() {
        simpleNameDoubledN();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }
}
