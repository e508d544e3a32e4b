package app.biometric2

/**
 * One-off effects the biometric settings view model sends to its screen.
 */
interface BiometricEvent
