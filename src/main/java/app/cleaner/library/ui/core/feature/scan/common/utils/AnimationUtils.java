package app.cleaner.library.ui.core.feature.scan.common.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtils {

    public static void rotateAnim(final ImageView view, long duration, boolean isLoop, final AnimationUtils.IAnimationListener listener) {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f on both axes spins the view about
        // its own centre, one full turn per duration.
        final Animation animation = new RotateAnimation(0, 360, 1,
                0.5f, 1, 0.5f);

        animation.setFillAfter(true);
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setFillAfter(true);
        if (isLoop) {
            // -1 is Animation.INFINITE. A looping run never ends on its own, so the listener is
            // reached only when the animation is stopped, for example by clearAnimation on the
            // view.
            animation.setRepeatCount(-1);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is optional; with null the callback is skipped.
                if (listener != null) {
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
