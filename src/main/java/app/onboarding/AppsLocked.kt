package app.onboarding

/** One-off event of the choose-apps step: the selected apps have been locked. */
data object AppsLocked
