package app.media.ui.widget.render.player.view.display;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.AnimationUtils;

/**
 * A progress value that runs by itself from its creation: after its start offset it goes over its
 * range once a duration, again and again (backwards every other time in REVERSE mode).
 */
public class ProgressAnimator {

    private final long startTime = AnimationUtils.currentAnimationTimeMillis();
    private long duration = 300L;
    private long startOffset;
    private TimeInterpolator interpolator;
    private float from = 0F;
    private float to = 1F;
    private int repeatMode = ValueAnimator.RESTART;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setRange(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public Object getAnimatedValue() {
        long elapsed = AnimationUtils.currentAnimationTimeMillis() - startTime - startOffset;
        float fraction = elapsed <= 0 ? 0F : (elapsed % duration) / (float) duration;
        if (repeatMode == ValueAnimator.REVERSE && (elapsed / duration) % 2 == 1) {
            fraction = 1F - fraction;
        }
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        return from + (to - from) * fraction;
    }
}
