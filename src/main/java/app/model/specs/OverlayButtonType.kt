package app.model.specs

/**
 * The promotion button the lock screen shows under the passcode (LockScreenOverlayView picks one
 * per display); NONE shows none.
 */
enum class OverlayButtonType {
    REMOVE_ADS_BUTTON,
    THEME_BUTTON,
    BLACK_FRIDAY_BUTTON,
    BIOMETRIC_BUTTON,
    REWARD_BUTTON,
    NONE,
}
