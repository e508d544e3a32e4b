package flags

/**
 * The value of FF_USE_COMPOSE_NPS_SURVEY as read at splash; null until it is set.
 */
object NpsFlagCache {
    @JvmField
    var value: Boolean? = null
}
