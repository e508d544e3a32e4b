package app.onboarding

/** The answers of the onboarding's "tell us why" step. */
enum class ExitReason {
    MORE_PRIVACY,
    SHARE_WITH_KIDS,
    PEOPLE_BORROW,
}
