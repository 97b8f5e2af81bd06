/*
 * Holds its own copy of the items and hands each item, together with this adapter, to its holder's
 * bind. The click and long-click listeners are only stored here, for code that reads them through
 * the getters. Subclasses make the holders.
 */
package app.main.core.base.common.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.tool.phone.main.feature.clean.residue.scan.ItemViewHolder;

/** A list adapter over items of type D, with optional listeners for item clicks and long clicks. */
public abstract class BaseItemAdapter<D> extends RecyclerView.Adapter<ItemViewHolder<D>> {

    private final List<D> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Copies the items, so the caller's later edits to its list do not show. A null list throws
     * from addAll after the old items have already been cleared.
     */
    public void setData(List<D> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Valid positions run from 0 to size minus one, and any other position throws
     * IndexOutOfBoundsException.
     */
    public D getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder<D> holder, int position) {
        holder.bind(this, getItem(position));
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseItemAdapter<?> adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseItemAdapter<?> adapter, View view, int position);
    }
}
