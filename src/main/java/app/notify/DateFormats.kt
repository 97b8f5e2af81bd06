/*
 * Formats timestamps and classifies them relative to the current clock. Days are compared by their
 * formatted text: two times count as the same day when their strings under one pattern are equal.
 */
package app.notify

import android.text.format.DateUtils.DAY_IN_MILLIS
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateFormats {
  companion object DateFormatHelper {

      val dateFormat: SimpleDateFormat = SimpleDateFormat(StringDecoder.decode(""))
      val timeFormat: SimpleDateFormat = SimpleDateFormat(StringDecoder.decode(""))

       fun formatDate(time: Long): String {
        return DateUtils.format(time, dateFormat)
    }

     fun formatRelativeDay(time: Long): String {
        val today = Clock.currentTime()
        // The time's text is checked against today, today minus one day and today plus one day, in
        // that order. The first match picks the label, and anything else falls through to a
        // weekday name.
        return when (DateUtils.format(time, timeFormat)) {
            DateUtils.format(today, timeFormat) -> StringDecoder.decode("")
            DateUtils.format(today - DAY_IN_MILLIS, timeFormat) -> StringDecoder.decode("")
            DateUtils.format(today + DAY_IN_MILLIS, timeFormat) -> StringDecoder.decode("")
            else -> {
                val weeks = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                val cal = Calendar.getInstance()
                cal.time = Date(time)
                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1
                // indexes the seven-entry array from 0 to 6; for example, Wednesday gives 4 - 1 =
                // 3.
                val weekDay: Int = cal[Calendar.DAY_OF_WEEK] - 1
                return weeks[if (weekDay >= 0) weekDay else 0]
            }

        }
    }

      fun isTomorrow(currentTime: Long): Boolean {
        val sdf = SimpleDateFormat(StringDecoder.decode(""))
        return DateUtils.format(currentTime, sdf) == DateUtils.format(Clock.currentTime() + DAY_IN_MILLIS, sdf)
    }

      fun isToday(currentTime: Long): Boolean {
        val sdf = SimpleDateFormat(StringDecoder.decode(""))
        return DateUtils.format(currentTime, sdf) == DateUtils.format(Clock.currentTime(), sdf)
    }
  }
}
