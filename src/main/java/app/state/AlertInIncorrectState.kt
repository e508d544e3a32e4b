package app.state

/**
 * State of the alert-sound list on the incorrect-attempt alert screen: SuccessState, StateLoading
 * or ErrorState.
 */
sealed class AlertInIncorrectState
