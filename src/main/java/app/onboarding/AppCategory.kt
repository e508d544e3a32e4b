package app.onboarding

/** Groups of installed apps on the onboarding's choose-apps step; OTHER is never preselected. */
enum class AppCategory {
    SYSTEM,
    SOCIAL,
    FINANCE,
    BROWSERS,
    OTHER,
}
