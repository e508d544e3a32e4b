package app.biometric2

/**
 * Asks the screen to show message to the user.
 */
data class ShowMessage(val message: String) : BiometricEvent
