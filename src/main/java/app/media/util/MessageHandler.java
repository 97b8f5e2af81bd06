/*
 * Handler.Callback that passes each message, together with its owner, to
 * MessageDispatcher.handleMessage. A true result marks the message as consumed, so
 * Handler.handleMessage is skipped.
 */
package app.media.util;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler implements Handler.Callback {

    public final MessageOwner owner;

    public MessageHandler(MessageOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return MessageDispatcher.handleMessage(owner, msg);
    }
}
