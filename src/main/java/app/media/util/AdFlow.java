package app.media.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base.task.BaseTask;
import apz.sdk.ads.core.feature.ui.ad.listener.SplashAdController;
import common.Callback;

/** Shows the splash ad over a screen and calls back when it has ended. */
public class AdFlow {
    private final Activity activity;
    private final Callback onFinish;

    private AdFlow(Activity activity, Callback onFinish) {
        this.activity = activity;
        this.onFinish = onFinish;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Shows the splash ad of the given slot in a container over the whole screen. */
    public void show(int slot) {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseTask.of(new SplashAdController(activity, String.valueOf(slot), container))
                .onComplete(onFinish::call)
                .execute();
    }

    public static class Builder {
        private final Activity activity;
        private Callback onFinish;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder onFinish(Callback onFinish) {
            this.onFinish = onFinish;
            return this;
        }

        public AdFlow build() {
            return new AdFlow(activity, onFinish);
        }
    }
}
