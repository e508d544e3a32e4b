package app.onboarding2

/** The two stages of passcode entry in onboarding: set it, then confirm it. */
enum class PasscodeStep {
    SET,
    CONFIRM,
}
