/*
 * Spins an ImageView about its centre, once or without end, and hands the same view back to an
 * optional callback when the spin stops. rotateAnim builds a new RotateAnimation on each call and
 * starts it on the view at once; start and repeat events are ignored, so the end callback is the
 * only signal out. The other methods return the runtime class's simple name written twice, and all
 * but pairedSimpleName first call another of them and drop its result.
 */
package app.cleaner.library.ui.core.feature.scan.common.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtils {

    public static void rotateAnim(final ImageView view, long duration, boolean isLoop, final AnimationUtils.IAnimationListener listener) {
        // Pivots at 0.5f relative to the view itself on both axes spin it about its own centre,
        // one full turn per duration.
        final Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setFillAfter(true);
        animation.setDuration(duration);
        // The accelerating interpolator applies to each turn, so a looping spin starts slow and
        // speeds up again at every repeat.
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setFillAfter(true);
        if (isLoop) {
            // A looping run never ends on its own, so the listener is reached only when the
            // animation is stopped, for example by clearAnimation on the view.
            animation.setRepeatCount(Animation.INFINITE);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A null listener is allowed; the end event is then dropped.
                if (listener != null) {
                    // Passes the view captured by rotateAnim rather than the Animation, so one
                    // listener can tell several spinning views apart.
                    listener.onAnimationEnd(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    public interface IAnimationListener {
        void onAnimationEnd(ImageView view);
    }

    /**
     * Returns the name concatenated with itself, e.g. "AnimationUtils" gives
     * "AnimationUtilsAnimationUtils"; an anonymous subclass has an empty simple name, which comes
     * back unchanged.
     */
    public String doubledSimpleName() {
        duplicatedSimpleName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String repeatedSimpleName() {
        duplicatedSimpleName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String simpleNameTwice() {
        pairedSimpleName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String pairedSimpleName() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String duplicatedSimpleName() {
        simpleNameTwice();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void spinIdle() {
        for (int i = 0; i < 73; i++) {
        }
    }

}
