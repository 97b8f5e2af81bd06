/*
 * Captures an item click as a Runnable. The constructor fixes the listener, view and position, and
 * run later passes exactly those values to the static OnItemClickListener.handleItemClick, so the
 * click can be queued and handled after the moment it happened.
 */
package app.norrolio.view;

import android.view.View;

/**
 * Runnable that passes a view and its position to the owner's click handler.
 */

public final class DelayedItemClickTask implements Runnable {
    public final View view;
    public final int position;
    public final OnItemClickListener owner;

    public DelayedItemClickTask(OnItemClickListener owner, View view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    public void runIdle() {
        for (int i = 0; i < 47; i++) { }
    }
    public void runShort() {
        for (int i = 0; i < 33; i++) { }
    }
    public void runMedium() {
        for (int i = 0; i < 15; i++) { }
    }

    public void runLong() {
        for (int i = 0; i < 33; i++) { }
    }

    public String getDoubledSimpleName() {
        getDoubledSimpleNameAgain();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledSimpleNameAgain() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public final void run() {
        // All three values come from final fields set at construction, so the view and position
        // are the captured ones, not the list's current state.
        OnItemClickListener.handleItemClick(owner, view, position);
    }
}
