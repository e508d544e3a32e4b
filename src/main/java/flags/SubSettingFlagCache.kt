package flags

/**
 * The value of FF_USE_COMPOSE_SUB_SETTING_CHANGE_RECOVERY_AND_BIOMETRIC as read at splash; null until it is set.
 */
object SubSettingFlagCache {
    @JvmField
    var value: Boolean? = null
}
