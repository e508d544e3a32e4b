package app.onboarding

/** The steps of the revamped onboarding, in the order they are shown. */
enum class AppScreen {
    WELCOME,
    TELL_US_WHY,
    USAGE_ACCESS,
    CHOOSE_APPS,
    PASSCODE,
    FINGERPRINT,
    OVERLAY_PERMISSION,
    AUTO_START,
    READY,
}
