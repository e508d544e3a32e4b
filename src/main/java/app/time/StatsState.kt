package app.time

/**
 * What a usage stats screen shows: LoadingState while the stats are read, then ValuesContent with
 * the values.
 */
sealed class StatsState<out T>
