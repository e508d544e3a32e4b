/*
 * Fills a shared list with one entry for each of the last 31 days, ending today, and returns it
 * oldest first. Each entry carries the short weekday name, the two-digit day of the month, the
 * short month name and that day's local-midnight timestamp. The list is a field of the object, and
 * each call clears and refills the same instance. A caller that keeps an earlier result therefore
 * sees it change on the next call.
 */
package app.time

import app.usage.CalendarDateModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    val last31Days = arrayListOf<CalendarDateModel>()
    fun buildLast31Days(): java.util.ArrayList<CalendarDateModel> {
        last31Days.clear()
        // Calendar instance is used to access easily
        val calendarInstance: Calendar = Calendar.getInstance(TimeZone.getDefault())
        calendarInstance.get(Calendar.DATE)
        val simpleDateFormatFull = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        val simpleDateFormatDayName = SimpleDateFormat("EE", Locale.getDefault())
        val simpleDateFormatMonthName = SimpleDateFormat("MMM", Locale.getDefault())
        val tz: TimeZone = TimeZone.getDefault()

        simpleDateFormatFull.setTimeZone(tz)
        var todayTimeInMillisec = System.currentTimeMillis()
        for (i in 0 until 31) {
            val dayName = simpleDateFormatDayName.format(calendarInstance.time).toString()
            val calendarInstanceFullDate = simpleDateFormatFull.format(calendarInstance.time)
            // The formatter writes MM/dd/yyyy, so characters 3 and 4 are the day with its leading
            // zero: the ninth gives "09".
            val dayNumber = calendarInstanceFullDate.substring(3, 5)
            val monthName = simpleDateFormatMonthName.format(calendarInstance.time).toString()
            // A copy is zeroed to local midnight so that calendarInstance keeps its time of day
            // for stepping back.
            val calNatural: Calendar = Calendar.getInstance()
            calNatural.setTimeInMillis(calendarInstance.getTimeInMillis())
            calNatural.set(Calendar.MILLISECOND, 0)
            calNatural.set(Calendar.SECOND, 0)
            calNatural.set(Calendar.MINUTE, 0)
            calNatural.set(Calendar.HOUR_OF_DAY, 0)
            val timeInMillisecond = calNatural.getTimeInMillis()
            last31Days.add(
                CalendarDateModel(
                    dayOfWeek = dayName,
                    dayOfMonth = dayNumber,
                    month = monthName,
                    timeStamp = timeInMillisecond
                )
            )

            // Step back one day
            calendarInstance.add(Calendar.DATE, -1)
            todayTimeInMillisec = calendarInstance.getTimeInMillis()
        }
        // The loop adds today first, so reversing puts the oldest day at index 0 and today at
        // index 30.
        Collections.reverse(last31Days)
        return last31Days
    }
}
