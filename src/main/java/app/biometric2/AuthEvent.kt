package app.biometric2

/**
 * What the biometric settings screen reports to its view model: the switch, the dialogs' buttons
 * and the outcome of the system prompt.
 */
interface AuthEvent
