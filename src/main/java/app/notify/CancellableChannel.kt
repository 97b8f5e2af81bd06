/*
 * Declares a send channel that also exposes its receiving side and can be cancelled. The Throwable
 * overload is hidden from source callers and is kept only for binary compatibility.
 */
package app.notify

import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

@ExperimentalCoroutinesApi
interface CancellableChannel<E> : SendChannel<E> {
    val channel: ReceiveChannel<E>

    fun cancel(cause: CancellationException? = null)

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    fun cancel(cause: Throwable? = null): Boolean
}
