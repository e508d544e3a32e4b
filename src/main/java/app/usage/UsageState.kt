package app.usage

/** What the usage-stats screen shows for the chosen day. */
sealed class UsageState

/** The day's usage is being read. */
object UsageLoading : UsageState()

/** The day's usage per app and the totals of that day and the day before. */
class UsageLoaded(val summary: UsageStatsModel) : UsageState()

/** No usage could be read for the day; only the previous day's total is known. */
class UsageUnavailable(val previousTotalTime: Long) : UsageState()
