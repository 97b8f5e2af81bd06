/*
 * Starts one config load per ad slot for the pages that share this view model. A slot stays in the
 * loading set from its load request until its Worker's finishLoad removes it, and any request for
 * a slot already in the set is ignored.
 */
package app.core.base.main.feature.ui.widget.pager.cache;

import androidx.lifecycle.ViewModel;

import java.util.HashSet;
import java.util.Set;

import app.core.base.main.feature.slot.holder.AdSlot;
import app.notify.AdLoader;

/** Loads the config of the pages' ad slots, one load per slot at a time. */
public class PageLoader extends ViewModel {
    private final String slotId;
    private final Set<AdSlot> loading = new HashSet<>();

    public PageLoader(String slotId) {
        this.slotId = slotId;
    }

    public synchronized void load(AdSlot slot) {
        // AdSlot keeps Object's equality, so slots match by identity. A page must reuse its slot
        // object for this check to catch repeats.
        if (loading.add(slot)) {
            AdLoader.loadSlotConfig(slotId, new LoadCallback(new Worker(this, slot), slot));
        }
    }

    public synchronized boolean isLoading(AdSlot slot) {
        return loading.contains(slot);
    }

    /** One slot's load. */
    public static class Worker {
        private final PageLoader loader;
        private final AdSlot slot;

        Worker(PageLoader loader, AdSlot slot) {
            this.loader = loader;
            this.slot = slot;
        }

        static void finishLoad(Worker worker) {
            synchronized (worker.loader) {
                worker.loader.loading.remove(worker.slot);
            }
        }

        static void clearPage(Worker worker) {
            finishLoad(worker);
        }
    }
}
