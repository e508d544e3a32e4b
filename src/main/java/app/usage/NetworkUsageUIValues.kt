package app.usage

import android.graphics.drawable.Drawable
import android.text.SpannableString

/**
 * appList is a mutable ArrayList, so editing it after construction changes equality.
 */
data class NetworkUsageUIValues(
    val weeklyTotalUsage: String,
    val differenceText: SpannableString,
    val differenceTextDrawable: Drawable,
    val dateText: String,
    val appList: ArrayList<TotalUsageItem>,
    val weekFactor: Long,
    val entries: List<TotalUsageListItem>
)
