package app.norrolio.view;

import android.view.View;

/** Item clicks of the app's lists, handed on by DelayedItemClickTask and ItemClickHandler. */
public class ViewAnimationUtils {

    /** The owner of a list's items: told which item view, at which position, was clicked. */
    public interface ViewAnimationListener {
        void onItemClick(View view, int position);

        static void handleItemClick(ViewAnimationListener owner, View view, int position) {
            owner.onItemClick(view, position);
        }
    }
}
