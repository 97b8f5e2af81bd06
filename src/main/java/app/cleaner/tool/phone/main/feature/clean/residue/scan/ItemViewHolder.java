package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item's holder: sets texts of its views, and is bound to an item of type D by its adapter
 * (a holder that shows an item overrides bind; onRecycled lets it go).
 */
public class ItemViewHolder<D> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public ItemViewHolder<D> setText(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
        return this;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The view that takes the item's clicks. */
    public View getContentView() {
        return itemView;
    }

    public void bind(RecyclerView.Adapter<?> adapter, D item) {
    }

    public void onRecycled() {
    }
}
