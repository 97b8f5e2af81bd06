/*
 * Keeps one MediaDisplay per MediaType for a host MediaFrameLayout and switches the host between
 * them as media arrives. loadMedia picks a display from the media's runtime class, creating it on
 * first use. It loads that display as the pending one and attaches a MediaLoadListener. When
 * loading completes, the listener calls releasePending. That plays the pending display, stops the
 * previous current display if it is a different one, and makes the pending display current.
 * Lifecycle events go to the current display, and ON_DESTROY releases every cached display.
 */
package app.media.ui.widget.render.player.view.display;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.notify.LogUtil;
import app.weather.client.core.feature.ui.media.widget.ImageMedia;
import app.weather.client.core.feature.ui.media.widget.JsonAnimMedia;
import app.weather.client.core.feature.ui.media.widget.Mp4Media;
import notify.Media;
import app.notify.StringLookup;

import java.util.HashMap;

class MediaDisplayController {
    /**
     * Cache of displays created so far, at most one per MediaType. Entries are never removed, so
     * every later media of the same type reuses the same display object.
     */
    private final HashMap<MediaType, MediaDisplay> displayByType;
    private MediaFrameLayout host;
    /**
     * Display on show; null until the first load completes.
     */
    private MediaDisplay currentDisplay;
    /**
     * Display whose media is loading. It is null when no load is in flight or after it has been
     * shown.
     */
    private MediaDisplay pendingDisplay;

    public MediaDisplayController(MediaFrameLayout mediaFrameLayout) {
        this.displayByType = new HashMap<>();
        this.host = mediaFrameLayout;
    }

    /**
     * Starts the new display before stopping the old one. When the same display is shown again, it
     * is played but not stopped.
     */
    private void showDisplay(MediaDisplay mediaDisplay) {
        LogUtil.debug(StringLookup.decode(""), StringLookup.decode("") + mediaDisplay);
        mediaDisplay.play();
        if (this.currentDisplay != null && mediaDisplay != this.currentDisplay) {
            this.currentDisplay.stop();
        }
        this.currentDisplay = mediaDisplay;
    }

    /**
     * Clearing the field after showing means a later loadMedia does not detach the listener from
     * the display that is now current.
     */
    private void showPendingDisplay() {
        showDisplay(this.pendingDisplay);
        this.pendingDisplay = null;
    }

    /**
     * ON_RESUME and ON_PAUSE act only on the current display, not on one still loading. ON_DESTROY
     * releases all cached displays but leaves the map and both fields as they are. Every other
     * event is ignored.
     */
    public void onLifecycleEvent(Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME: {
                if (this.currentDisplay != null) {
                    this.currentDisplay.play();
                    return;
                }
                return;
            }
            case ON_PAUSE: {
                if (this.currentDisplay != null) {
                    this.currentDisplay.pause();
                    return;
                }
                return;
            }
            case ON_DESTROY: {
                for (MediaDisplay mediaDisplay : this.displayByType.values()) {
                    mediaDisplay.release();
                }
                return;
            }
            default:
                return;
        }
    }

    public Context getContext() {
        return this.host.getContext();
    }

    public ViewGroup getHostView() {
        return this.host;
    }

    /**
     * Returns null for a null type. Otherwise it builds the display on the first request and
     * returns the cached one after that. For example, two MP4 requests build one VideoHolder and
     * return it both times.
     */
    public MediaDisplay getOrCreateDisplay(MediaType mediaType) {
        if (mediaType == null) {
            return null;
        }
        if (!hasDisplay(mediaType)) {
            switch (mediaType) {
                case IMAGE:
                    displayByType.put(mediaType, new ImageDisplay(getContext(), this.getHostView()));
                    break;
                case MP4:
                    displayByType.put(mediaType, new VideoHolder(getContext(), this.getHostView()));
                    break;
                case JSON_ANIM:
                    displayByType.put(mediaType, new JsonAnimDisplay(getContext(), this.getHostView()));
                    break;
                // UNKNOWN and any other type get a FallbackDisplay.
                default:
                    displayByType.put(mediaType, new FallbackDisplay(getContext(), this.getHostView()));
                    break;
            }
        }
        return displayByType.get(mediaType);
    }

    /**
     * True only when a non-null display is cached for the type.
     */
    public boolean hasDisplay(MediaType mediaType) {
        return this.displayByType.get(mediaType) != null;
    }

    /**
     * Maps media to a type by runtime class, checked in the order MP4, image, JSON animation. Any
     * other class gets the UNKNOWN display, and null media yields null.
     */
    public MediaDisplay displayFor(Media media) {
        if (media == null) {
            return null;
        }
        if (media instanceof Mp4Media) {
            return getOrCreateDisplay(MediaType.MP4);
        }
        if (media instanceof ImageMedia) {
            return getOrCreateDisplay(MediaType.IMAGE);
        }
        if (media instanceof JsonAnimMedia) {
            return getOrCreateDisplay(MediaType.JSON_ANIM);
        }
        return getOrCreateDisplay(MediaType.UNKNOWN);
    }

    public void loadMedia(Media media) {
        // Detaches the listener of a display still loading, so its late completion cannot show it
        // after it has been replaced.
        if (this.pendingDisplay != null) {
            this.pendingDisplay.setOnMediaLoadCompleteListener(null);
        }
        // the pending display replaces the current one once its media has loaded
        this.pendingDisplay = displayFor(media);
        this.pendingDisplay.setMedia(media);
        // The listener is attached before load is called, so a completion reported during load
        // still reaches showPendingDisplay.
        this.pendingDisplay.setOnMediaLoadCompleteListener(new MediaLoadListener(this));
        this.pendingDisplay.load();
    }

    /**
     * Calls echoClassName2 and drops its result, then returns
     * "MediaDisplayControllerMediaDisplayController". The empty branch can only apply to an
     * anonymous subclass.
     */
    public String echoClassName1() {
        echoClassName2();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public String echoClassName2() {
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    /**
     * Runs echoClassName1 first, which runs echoClassName2, so one call computes the doubled name
     * three times.
     */
    public String echoClassName3() {
        echoClassName1();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    /**
     * Static entry that lets MediaLoadListener reach the private showPendingDisplay.
     */
    public static void releasePending(MediaDisplayController controller) {
        controller.showPendingDisplay();
    }

    /**
     * Empty 9-step loop; spinCycle2 below runs an empty 86-step loop.
     */
    public void spinCycle1() {
        for (int i = 0; i < 9; i++) {
        }
    }

    public void spinCycle2() {
        for (int i = 0; i < 86; i++) {
        }
    }
}
