/*
 * Binds a list of T to rows that all inflate one layout resource, and leaves what goes in each row
 * to the subclass's bindItem.
 */
package app.common.library.core.kit.recycler.adapter.simple.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of items of type T in one layout; a subclass fills each item's holder. */
public abstract class SimpleAdapter<T, VH> extends RecyclerView.Adapter<AdapterViewHolder<T>> {
    private final int layoutRes;
    private List<T> data = new ArrayList<>();

    public SimpleAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show on the next
     * bind. A null list would throw on the next item count.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public abstract void bindItem(AdapterViewHolder<T> holder, T item);

    @NonNull
    @Override
    public AdapterViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler view adds the row to its parent itself.
        return new AdapterViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder<T> holder, int position) {
        bindItem(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
