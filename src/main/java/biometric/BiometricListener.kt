package biometric

import androidx.biometric.BiometricPrompt.AuthenticationResult

/**
 * Receives the outcome of a biometric prompt: an unrecoverable error (with the system's message),
 * a match, or one rejected finger (the prompt stays open).
 */
interface BiometricListener {
    fun onBiometricAuthenticationError(errorMessage: String)

    fun onBiometricAuthenticationSuccess(result: AuthenticationResult)

    fun onBiometricAuthenticationFailed()
}
