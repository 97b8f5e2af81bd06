package app.notify

interface Sequence<out T> {
    /**
     * Returns an iterator that returns the values from the sequence.
     */
    fun iterator(): Iterator<T>
}
