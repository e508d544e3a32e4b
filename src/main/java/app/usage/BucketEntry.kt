package app.usage

import android.app.usage.NetworkStats
import org.threeten.bp.ZonedDateTime

/**
 * One bucket of the system's network summary, with the connection type it was queried for
 * (0 mobile, 1 Wi-Fi) and the start of the day it covers.
 */
data class BucketEntry(
    val bucket: NetworkStats.Bucket,
    val connectionType: Int,
    val date: ZonedDateTime,
)
