package app.databinding.mapper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Tells its listener on each step of a sideways swipe over the screen it is given touches of. */
public class SideslipGestureDetector {
    private final GestureDetector detector;

    public SideslipGestureDetector(Context context, OnGestureListener listener) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                if (Math.abs(dx) > Math.abs(dy)) {
                    listener.onHint();
                }
                return false;
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public interface OnGestureListener {
        void onHint();
    }
}
