package app.media.util;

import android.os.Message;

/** Handles the messages of a Handler built with a MessageHandler; true when the message is handled. */
public interface MessageOwner {
    boolean onMessage(Message msg);
}
