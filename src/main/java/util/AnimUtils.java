package util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.notify.DensityUtils;

/**
 * The screens' keyed animations: show plays the one under a key, destroy stops it. The animation
 * is a plain shape that fades in.
 */
public final class AnimUtils {
    private static final Map<String, Animator> RUNNING = new HashMap<>();

    /** Told a container and its width once the container is laid out. */
    public interface WidthCallback {
        void onMeasured(FrameLayout container, int width);
    }

    public static void measureWidth(FrameLayout container, WidthCallback callback) {
        container.post(() -> callback.onMeasured(container, container.getWidth()));
    }

    /** Hands the animation's view, width wide, to the callback and plays it (repeated repeatCount times). */
    public static void show(Activity activity, String key, Integer width, int repeatCount, LoadCallback callback) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF8FD3F4);
        shape.setCornerRadius(DensityUtils.dp2px(8));
        View view = new View(activity);
        view.setBackground(shape);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(800);
        animator.setRepeatCount(repeatCount);
        destroy(activity, key);
        RUNNING.put(key, animator);
        callback.onLoaded(view);
        animator.start();
    }

    public static void destroy(Activity activity, String key) {
        Animator animator = RUNNING.remove(key);
        if (animator != null) {
            animator.cancel();
        }
    }
}
