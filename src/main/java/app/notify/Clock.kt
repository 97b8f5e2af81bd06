package app.notify

/** The current time, for the models, screens and requests that compare or carry it. */
class Clock {
    companion object {
        fun currentTime(): Long = System.currentTimeMillis()
    }
}
