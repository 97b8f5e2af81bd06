package app.notify

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement

data class CoroutineId(
    /**
     * Returns id of this coroutine.
     */
    val id: Long
) : AbstractCoroutineContextElement(CoroutineId),
    ThreadContextElement<String> {

    /**
     * Key for [CoroutineId] instance in the coroutine context.
     */

    companion object Key : CoroutineContext.Key<CoroutineId>

    /**
     * Returns a human-readable string representation of the object.
     */
    override fun toString(): String = "CoroutineId(${id})"

    /**
     * Updates current thread's name to the name that includes coroutine id
     * and returns the previous name.
     */
    override fun updateThreadContext(context: CoroutineContext): String {
        val coroutineName = context[CoroutineName]?.name ?: "coroutine"
        val currentThread = Thread.currentThread()
        val oldName = currentThread.name
        var lastIndex = oldName.lastIndexOf(" @")
        if (lastIndex < 0) lastIndex = oldName.length
        currentThread.name = buildString(lastIndex + coroutineName.length + 10) {
            append(oldName.substring(0, lastIndex))
            append(" @")
            append(coroutineName)
            append('#')
            append(id)
        }
        return oldName
    }

    /**
     * Restores current thread's name.
     */
    override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
        Thread.currentThread().name = oldState
    }
}
