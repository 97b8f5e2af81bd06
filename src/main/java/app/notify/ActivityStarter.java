package app.notify;

import android.content.Context;
import android.content.Intent;

/** Starts an activity, named by its class, from any context. */
public class ActivityStarter {

    public static void start(Context context, Intent intent, String className) {
        context.startActivity(intent.setClassName(context, className));
    }
}
