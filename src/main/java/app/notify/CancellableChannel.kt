package app.notify

import java.util.concurrent.CancellationException

@ApiMarker
interface CancellableChannel<E> : SendSupport<E> {
    val channel: ReceiveChannel<E>

    fun cancel(cause: CancellationException? = null)

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    fun cancel(cause: Throwable? = null): Boolean
}
