package app.media.util;

import android.os.Message;

/** Hands a Handler's message to its owner. */
public class MessageDispatcher {

    public static boolean handleMessage(MessageOwner owner, Message msg) {
        return owner.onMessage(msg);
    }
}
