package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.base.common.adapter.BaseItemAdapter;

/**
 * A list item's holder: sets texts by view id, binds an item of its adapter (a holder of a given
 * list overrides bind and onRecycled) and names the view whose clicks count as item clicks.
 */
public class ItemViewHolder<D> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public ItemViewHolder<D> setText(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
        return this;
    }

    public View getContentView() {
        return itemView;
    }

    public void bind(BaseItemAdapter<D> adapter, D item) {
    }

    public void onRecycled() {
    }
}
