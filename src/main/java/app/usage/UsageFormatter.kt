package app.usage

import android.content.Context
import app.time.TimeUtils
import com.jallania.applockpro.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalUnit
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Texts and colours of the usage-stats screen: durations as "1h 5m", the change against the day
 * before, the bar colours, and the stored day key of a calendar day.
 */
object UsageFormatter {

    /** Bar colours: one for each of the four most used apps, the last for all others. */
    val colors = listOf(
        R.color.usage_bar_1,
        R.color.usage_bar_2,
        R.color.usage_bar_3,
        R.color.usage_bar_4,
        R.color.usage_bar_other,
    )

    /** The day key the usage table stores: the time cut to [unit] in the device's zone. */
    fun dayId(timeStamp: Long, unit: TemporalUnit): ZonedDateTime =
        TimeUtils.nowTruncatedTo(timeStamp, unit)

    /** For example 3,900,000 ms gives "1h 5m" and 300,000 ms "5m"; under a minute gives "0m". */
    fun formatDuration(millis: Long, context: Context): String {
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(abs(millis))
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        val text = if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
        return if (millis < 0) "-$text" else text
    }

    /** The change against the day before, signed: "+1h 5m" or "-20m". */
    fun formatDifference(context: Context, currentTotal: Long, previousTotal: Long): String {
        val difference = currentTotal - previousTotal
        val text = formatDuration(abs(difference), context)
        return if (difference >= 0) "+$text" else "-$text"
    }
}
