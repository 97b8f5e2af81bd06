/*
 * Wraps one process-wide LocalBroadcastManager, created lazily from the application context,
 * behind static helpers that send intents within the app and register or unregister receivers. The
 * callback form of registerReceiver builds a receiver that forwards each delivered intent's action
 * and extras to the callback. It registers that receiver for the given actions and returns it, so
 * the caller can later pass it to unregisterReceiver. sendLocal and sendLocalWithExtras build an
 * Intent from an action, log it and queue it for asynchronous delivery, while sendLocalIntentSync
 * delivers on the calling thread.
 */
package app.media.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.framework.core.lib.base.util.AppContextProvider;

import common.LogUtils;
import app.notify.StringLookup;

import java.text.MessageFormat;

public class BroadcastHelper {

    /**
     * Set once by getLocalBroadcastManager on first use and never reset afterwards.
     */
    private static LocalBroadcastManager localBroadcastManager;

    /**
     * The callback also receives the receiver itself, so it can unregister that receiver from
     * inside the call.
     */
    public interface ReceiverCallback {
        void call(BroadcastReceiver receiver, String action, Bundle extras);
    }

    public void delayLoopA() {
        for (int n = 0; n < 93; n++) {
        }
    }

    public void delayLoopB() {
        for (int n = 0; n < 22; n++) {
        }
    }

    public void delayLoopC() {
        for (int n = 0; n < 73; n++) {
        }
    }

    public String buildClassTag() {
        buildClassLabel();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public String buildClassLabel() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    /**
     * With a private constructor, only the static members can be reached from outside the class.
     */
    private BroadcastHelper() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner test ensures only the first thread to enter the lock assigns it.
     */
    private final static LocalBroadcastManager getLocalBroadcastManager() {
        if (localBroadcastManager == null) {
            synchronized (BroadcastHelper.class) {
                if (localBroadcastManager == null) {
                    localBroadcastManager = LocalBroadcastManager.getInstance(AppContextProvider.getContext());
                }
            }
        }
        return localBroadcastManager;
    }

    public static BroadcastReceiver registerReceiver(ReceiverCallback callback, @NonNull String... actions) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null callback is accepted; the receiver is still registered but ignores what
                // it is delivered.
                if (callback != null) {
                    callback.call(this, intent.getAction(), intent.getExtras());
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // With null or no actions the filter lists no action, so the receiver is registered but
        // nothing matches it.
        if (actions != null && actions.length > 0) {
            for (String action : actions) {
                intentFilter.addAction(action);
            }
        }
        registerReceiver(receiver, intentFilter);
        return receiver;
    }
    /**
     * Same as sendLocalWithExtras with null extras.
     */
    public static void sendLocal(String action) {
        sendLocalWithExtras(action, null);
    }
    public static void sendLocalWithExtras(String action, Bundle extras) {
        // Logs the action and extras before sending; both the tag and the message pattern come
        // from StringLookup.
        LogUtils.log(StringLookup.resolve(""), MessageFormat.format(StringLookup.resolve(""), action, extras));
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        sendLocalIntent(intent);
    }
    /**
     * Queues the intent for later delivery on the main thread; returns true only if at least one
     * registered receiver matched.
     */
    public static boolean sendLocalIntent(@NonNull Intent intent) {
        return getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Runs matching receivers before returning, on the calling thread.
     */
    public static void sendLocalIntentSync(@NonNull Intent intent) {
        getLocalBroadcastManager().sendBroadcastSync(intent);
    }

    public static void registerReceiver(@NonNull BroadcastReceiver receiver, @NonNull IntentFilter filter) {
        getLocalBroadcastManager().registerReceiver(receiver, filter);
    }

    /**
     * Expects the same instance that was registered, such as the one returned by the callback form
     * of registerReceiver.
     */
    public static void unregisterReceiver(@NonNull BroadcastReceiver receiver) {
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }
}
