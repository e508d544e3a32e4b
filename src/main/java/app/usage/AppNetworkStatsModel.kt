/*
 * Download and upload totals for one app at a date; both totals are mutable.
 */
package app.usage

import org.threeten.bp.ZonedDateTime

data class AppNetworkStatsModel(
    val app: AppModel,
    var downloaded: Long,
    var uploaded: Long,
    val connectionType: Int,
    val state: Int,
    val date: ZonedDateTime
)
