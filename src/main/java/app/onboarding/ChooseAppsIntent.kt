package app.onboarding

/** User actions of the onboarding's choose-apps step. */
sealed interface ChooseAppsIntent

typealias ChooseAppsEvent = ChooseAppsIntent

/** Loads the installed apps once. */
data object LoadApps : ChooseAppsIntent

/** Selects or clears every app outside OTHER. */
data class SelectAllApps(val selected: Boolean) : ChooseAppsIntent

/** Shows or hides the full list. */
data object ToggleExpanded : ChooseAppsIntent

/** Locks the selected apps. */
data object LockSelectedApps : ChooseAppsIntent
