/*
 * Keeps every LiveData it subscribes in one list and the matching observer at the same index in
 * another, so clear can undo each subscription made through observe.
 */
package app.client.core.module.main.data;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/** Observes LiveData for one lifecycle owner and removes all of its observers at once. */
public class LiveDataManager {
    private final LifecycleOwner owner;
    private final List<LiveData> liveDataList = new ArrayList<>();
    private final List<Observer> observers = new ArrayList<>();

    public LiveDataManager(LifecycleOwner owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public void observe(LiveData liveData, Observer observer) {
        liveData.observe(owner, observer);
        liveDataList.add(liveData);
        // Both lists grow together and only clear empties them, which keeps the indices paired.
        observers.add(observer);
    }

    @SuppressWarnings("unchecked")
    public void clear() {
        for (int i = 0; i < liveDataList.size(); i++) {
            // A pair added twice is removed twice; the second removal finds nothing to remove.
            liveDataList.get(i).removeObserver(observers.get(i));
        }
        liveDataList.clear();
        observers.clear();
    }
}
