package flags

/**
 * The value of FF_USE_COMPOSE_THEMES as read at splash; null until it is set.
 */
object ThemesFlagCache {
    @JvmField
    var value: Boolean? = null
}
