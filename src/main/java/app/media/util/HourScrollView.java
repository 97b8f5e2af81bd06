/*
 * Wraps a HorizontalScrollView so that one listener hears each scroll change, tagged with whether
 * a finger is down, and another hears when a touch gesture starts and ends. dispatchTouchEvent
 * sets the shared state byte before passing each event on. Scroll changes caused by a drag
 * therefore report STATE_TOUCHING, and those after the finger lifts, such as a fling settling,
 * report STATE_IDLE.
 */
package app.media.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/** The horizontal scroller of the hourly chart: it reports its scrolling, and when a touch starts and ends. */
public class HourScrollView extends HorizontalScrollView {

    public static final byte STATE_IDLE = 0;
    public static final byte STATE_TOUCHING = 1;

    private OnScrollListener scrollListener;
    private TouchStateListener touchStateListener;
    private byte state = STATE_IDLE;

    public HourScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnTouchStateChangeListener(TouchStateListener listener) {
        this.touchStateListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            // The listener gets the arguments as x, oldX, y, oldY, which is not the framework's x,
            // y, oldX, oldY order.
            scrollListener.onScroll(x, oldX, y, oldY, state);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getActionMasked strips the pointer index, so a second finger going down
        // (ACTION_POINTER_DOWN) neither starts nor ends a touch. Only the first DOWN and the final
        // UP or CANCEL change the state.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            state = STATE_TOUCHING;
            if (touchStateListener != null) {
                touchStateListener.onTouchStart();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // CANCEL also ends the touch, for example when a parent takes over the gesture, so the
            // state does not stay TOUCHING.
            state = STATE_IDLE;
            if (touchStateListener != null) {
                touchStateListener.onTouchEnd();
            }
        }
        // The state is updated before the superclass handles the event, so any scroll this event
        // causes already carries the new state. Returning the superclass result keeps normal
        // scrolling and child dispatch.
        return super.dispatchTouchEvent(event);
    }

    public interface OnScrollListener {
        void onScroll(int x, int oldX, int y, int oldY, byte state);
    }

    public interface TouchStateListener {
        void onTouchStart();

        void onTouchEnd();
    }
}
