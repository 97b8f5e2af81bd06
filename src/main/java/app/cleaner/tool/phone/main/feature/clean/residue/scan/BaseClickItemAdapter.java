/*
 * Adds pooled click and long-click listeners to the items of a BaseItemAdapter. A listener is
 * attached only when the adapter has a click or long-click listener, the feature flag is on and
 * the item view is a ViewGroup. In that case a pooled listener is pointed at this adapter and the
 * holder, set on the holder's content view and recorded for that holder. On recycle the recorded
 * listener goes back to the pool. The pool and the holder map are created together on first use,
 * so the map exists whenever the pool does.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.main.core.base.common.adapter.BaseItemAdapter;

import util.FeatureFlags;
import util.ItemClickListener;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseClickItemAdapter<D> extends BaseItemAdapter<D> {

    /**
     * Null until obtainListener first runs; after that it lends out ItemClickListener instances
     * across binds.
     */
    private ObjectPool<Object, ItemClickListener> listenerPool;
    /**
     * Records which pooled listener is attached to each bound holder, so recycling returns exactly
     * that one.
     */
    private Map<ItemViewHolder, ItemClickListener> itemListeners;

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder<D> holder, int position) {

        if (!(getOnItemClickListener() == null && getOnItemLongClickListener() == null) && FeatureFlags.itemClickEnabled && holder != null && holder.itemView != null && holder.itemView instanceof ViewGroup) {
            View v = holder.getContentView();
            ItemClickListener listener = obtainListener(this, holder);
            if (getOnItemClickListener() != null) v.setOnClickListener(listener);
            if (getOnItemLongClickListener() != null) v.setOnLongClickListener(listener);
            itemListeners.put(holder, listener);
        }

        // Binding runs for every holder, whether or not a listener was attached above.
        holder.bind(this, getItem(position));

    }

    @Override
    public void onViewRecycled(@NonNull ItemViewHolder<D> holder) {
        super.onViewRecycled(holder);
        // a holder bound without a listener has none to give back
        if (listenerPool != null && itemListeners.containsKey(holder)) {
            // remove takes the entry out of the map and also yields the listener to release.
            listenerPool.release(itemListeners.remove(holder));
        }
        holder.onRecycled();
    }

    public final ItemClickListener obtainListener(BaseClickItemAdapter mBaseClickItemAdapter, ItemViewHolder vh) {
        if (listenerPool == null) {
            itemListeners = new HashMap<>();
            listenerPool = new ObjectPool<Object, ItemClickListener>() {
                @Override
                public ItemClickListener create(Object... args) {
                    return new ItemClickListener();
                }
            };
        }
        // A reused listener still holds the previous adapter and holder; both fields are
        // overwritten before it is returned.
        ItemClickListener listener = listenerPool.acquire();
        listener.adapter = mBaseClickItemAdapter;
        listener.holder = vh;
        return listener;
    }

    public void spinIdle() {
        for (int i = 0; i < 20; i++) {}
    }

    public void spinIdleAlt() {
        for (int i = 0; i < 63; i++) {}
    }

    public void spinIdleThird() {
        for (int i = 0; i < 92; i++) {}
    }

    public void spinIdleFourth() {
        for (int i = 0; i < 54; i++) {}
    }

    public String getSimpleNameDoubled() {
        getSimpleNameThrice();
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        // Returns the simple class name twice over, so "Foo" gives "FooFoo". An empty name, as for
        // an anonymous class, stays empty.
        return k + k;
    }

    public String getSimpleNameTwice() {
        getSimpleNameDoubled();
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

    public String getSimpleNameThrice() {
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

}
