package app.usage

import android.graphics.drawable.Drawable
import android.text.SpannableString

/**
 * appList holds one merged row per app (or per day for a searched app); entries one bar per day.
 */
data class NetworkUsageUIValues(
    val weeklyTotalUsage: String,
    val differenceText: SpannableString,
    val differenceTextDrawable: Drawable,
    val dateText: String,
    val appList: List<AppNetworkStatsModel>,
    val weekFactor: Long,
    val entries: List<DayUsage>
)
