package app.onboarding.ui

/**
 * Placeholder for what SingletonInvoker cases 14 and 15 send: no screen in the tree builds those
 * cases, so the real type is unknown (the names are the first commit's).
 */
enum class OnboardingPage {
    SECOND,
    THIRD,
}
