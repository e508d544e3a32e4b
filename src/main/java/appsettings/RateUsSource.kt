package appsettings

/**
 * Where the rate-us dialog was opened from: after the lock overlay, from settings, or on a lock
 * screen unlock. Only the after-overlay and settings sources are reported when the user rates.
 */
enum class RateUsSource {
    AFTER_OVERLAY,
    SETTINGS,
    LOCK_SCREEN_UNLOCK,
}
