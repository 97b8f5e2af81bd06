package com.zhy.adapter.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the list adapter library com.zhy:base-rvadapter, which no registry serves: the
 * listener of item clicks that {@link CommonAdapter} calls.
 */
public class MultiItemTypeAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
