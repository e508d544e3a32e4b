package app.permission

/**
 * Where the legacy NPS survey dialog stands: idle until the user submits or dismisses it.
 */
sealed interface NpsState

data object NpsIdleState : NpsState

data object NpsDismissedState : NpsState

data object NpsSubmittedState : NpsState
