/*
 * Formats times for display in the device's default zone and locale, and compares ISO-8601 UTC
 * instants with the current clock.
 */
package app.assets

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.LoggerHolder

object DateUtils {
    val cachedList = mutableListOf<Any>(

    )

    fun formatRelativeTime(isoEndAtUtc: String): String {
        val zone = ZoneId.systemDefault()
        val locale = Locale.getDefault()

        val end = Instant.parse(isoEndAtUtc)
        val now = Instant.now()

        // An end at or before now shows as 00:00, so the duration formatting below never receives
        // a negative span.
        if (!end.isAfter(now)) return "00:00"

        val endZ = end.atZone(zone)
        val nowZ = now.atZone(zone)

        // Same day means the same calendar date in the local zone, not a 24-hour window, so 23:30
        // to 00:10 counts as a different day.
        val sameDay = ChronoUnit.DAYS.between(nowZ.toLocalDate(), endZ.toLocalDate()) == 0L
        return if (sameDay) {
            // Example: 95 minutes left gives 01:35; toMinutes truncates, so 59 seconds left shows
            // as 00:00.
            val mins = maxOf(Duration.between(now, end).toMinutes(), 0L)
            val hours = mins / 60
            val minutes = mins % 60
            String.format("%02d:%02d", hours, minutes)
        } else {
            val fmt = DateTimeFormatter.ofPattern("d MMM", locale)
            // Later days show as day and short month, upper-cased, such as 5 MAR in an English
            // locale.
            endZ.format(fmt).uppercase(locale)
        }
    }
    /**
     * Truncates the time to local midnight of the same day in the default time zone and logs the
     * result before returning it.
     */
    fun startOfDayMillis(time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        cal[Calendar.MILLISECOND] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.HOUR_OF_DAY] = 0
        LoggerHolder.log(cal.timeInMillis.toString())
        return cal.timeInMillis
    }

    /**
     * Check if the given isoEndAtUtc (UTC ISO-8601) is in the past.
     */
    fun isPast(isoEndAtUtc: String): Boolean {
        val end = java.time.Instant.parse(isoEndAtUtc)
        val now = java.time.Instant.now()
        return !end.isAfter(now)
    }

    fun formatDate(timestamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            sdf.timeZone = TimeZone.getDefault()
            val netDate = Date(timestamp)
            sdf.format(netDate).toString()
        } catch (e: Exception) {
            e.toString()
        }
    }

}
