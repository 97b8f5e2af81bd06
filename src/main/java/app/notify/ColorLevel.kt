package app.notify

/** A colour band of the minute-rain scale, and the intensities (0 to 1) that it covers. */
class ColorLevel(val color: Int, private val covers: (Float) -> Boolean) {
    fun contains(intensity: Float): Boolean = covers(intensity)
}
