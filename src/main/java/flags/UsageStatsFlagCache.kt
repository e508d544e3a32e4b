package flags

/**
 * The value of FF_USE_COMPOSE_USAGE_STATS as read at splash; null until it is set.
 */
object UsageStatsFlagCache {
    @JvmField
    var value: Boolean? = null
}
