package app.common.library.core.kit.recycler.adapter.simple.base;

import android.view.View;

import app.cleaner.tool.phone.main.feature.clean.residue.scan.ItemViewHolder;

/** The holder of a SimpleAdapter's items: the app's one item holder under this name. */
public class AdapterViewHolder<T> extends ItemViewHolder<T> {

    public AdapterViewHolder(View itemView) {
        super(itemView);
    }
}
