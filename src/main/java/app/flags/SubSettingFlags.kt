package app.flags

/**
 * The remote flag FF_USE_COMPOSE_SUB_SETTING_CHANGE_RECOVERY_AND_BIOMETRIC, read once by the
 * settings screen and kept here; null until first read.
 */
object SubSettingFlags {
    var useComposeScreens: Boolean? = null
}
