/*
 * Shows a play or pause label on a text view, toggles a playing flag on each tap and reports every
 * change to an optional MinutesRainfallListener.
 */
package app.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.notify.MinutesRainfallListener;
import app.weather.client.android.core.res.R;

/** The play/pause control of the minute rain: a tap switches it, and its listener is told. */
public class PlaybackControlView extends TextView {

    private MinutesRainfallListener listener;
    private boolean play;

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap goes through setPlay, so the label and background are redrawn and the listener is
        // told, the same as for a change made from code.
        setOnClickListener(v -> setPlay(!play));
        // The flag starts false, so a new view shows the rain_play text and the stopped background
        // until setPlay(true) is called.
        showState();
    }

    public void setOnMinutesRainfallChangeListener(MinutesRainfallListener listener) {
        this.listener = listener;
    }

    public void setPlay(boolean play) {
        this.play = play;
        showState();
        // The listener may not be set yet. Setting the same state again still notifies it.
        if (listener != null) {
            listener.onMinutesRainfallChange(play);
        }
    }

    private void showState() {
        // While playing, the label shows rain_pause, and rain_play otherwise.
        setText(play ? R.string.rain_pause : R.string.rain_play);
        setBackgroundColor(play ? 0xFF1565C0 : 0xFF546E7A);
    }
}
