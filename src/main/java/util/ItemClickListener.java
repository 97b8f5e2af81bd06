package util;

import android.view.View;

import app.cleaner.tool.phone.main.feature.clean.residue.scan.ItemViewHolder;
import app.main.core.base.common.adapter.BaseItemAdapter;

/** Hands a click or long click on an item's view to its adapter's item listeners, with the item's position. */
public class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {
    public BaseItemAdapter adapter;
    public ItemViewHolder holder;

    @Override
    public void onClick(View view) {
        BaseItemAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
        if (listener != null) listener.onItemClick(adapter, view, holder.getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        BaseItemAdapter.OnItemLongClickListener listener = adapter.getOnItemLongClickListener();
        return listener != null && listener.onItemLongClick(adapter, view, holder.getAdapterPosition());
    }
}
