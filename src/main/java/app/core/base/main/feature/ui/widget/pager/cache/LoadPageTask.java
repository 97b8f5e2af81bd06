/*
 * Runnable created by LoadCallback.onSuccess that carries the callback, the response and the
 * target slot, and when run passes all three to LoadCallback.runDeliver so the config is built,
 * cached and applied at that point.
 */
package app.core.base.main.feature.ui.widget.pager.cache;

import app.core.base.main.feature.ad.AdResponse;
import app.core.base.main.feature.slot.holder.AdSlot;

public final class LoadPageTask implements Runnable {

    public final LoadCallback loader;
    
    public final AdResponse data;
    
    public final AdSlot target;

    public void prepare() {
        for (int index = 0; index < 32; index++) { }
        settle();
    }

    /**
     * Call chain: pairedName calls repeatedName, which calls doubledName; each returns the simple
     * class name joined with itself, e.g. "LoadPageTaskLoadPageTask", or an empty name unchanged.
     */
    public String nameTwice() {
        pairedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String repeatedName() {
        doubledName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String doubledName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String pairedName() {
        repeatedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public LoadPageTask(final LoadCallback loader, final AdResponse data, final AdSlot target) {
        this.loader = loader;
        this.data = data;
        this.target = target;
    }

    public void settle() {
        for (int index = 0; index < 24; index++) { }
    }

    @Override
    public final void run() {
        // Uses the target captured here, which is the slot LoadCallback held when onSuccess ran.
        LoadCallback.runDeliver(loader, data, target);
    }
}
