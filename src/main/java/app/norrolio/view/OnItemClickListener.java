package app.norrolio.view;

import android.view.View;

/**
 * The owner of a list's items: told which item view, at which position, was clicked. Item clicks
 * are handed on by DelayedItemClickTask and ItemClickHandler.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    static void handleItemClick(OnItemClickListener owner, View view, int position) {
        owner.onItemClick(view, position);
    }
}
