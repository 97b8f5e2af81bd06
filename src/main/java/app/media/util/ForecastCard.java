package app.media.util;

/** A card of the forecast page. */
public interface ForecastCard {

    /** Told when the card's content scrolls. */
    interface ScrollListener {
        void onScrolled();
    }
}
