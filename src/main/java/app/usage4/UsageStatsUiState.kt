/*
 * Immutable snapshot of the usage stats screen: calendar dates, chosen index, screen state and
 * stats.
 */
package app.usage4

import app.usage.CalendarDateModel
import app.usage.UsageStatsModel

data class UsageStatsUiState(
    val dates: List<CalendarDateModel>,
    val selectedDateIndex: Int,
    val screenState: ScreenState,
    val usageStats: UsageStatsModel?,
    val previousDay: Long
)
