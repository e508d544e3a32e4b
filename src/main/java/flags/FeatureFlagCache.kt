package flags

/**
 * The value of FF_USE_COMPOSE_NOTIFICATION_SECURITY as read at splash; null until it is set.
 */
object FeatureFlagCache {
    @JvmField
    var value: Boolean? = null
}
