/*
 * Relays biometric prompt outcomes to a PlaybackListener: an error sends its text as a message, a
 * failed attempt calls onComplete, and success hands the result to onStateChanged.
 */
package app.biometric

import events.PlaybackListener
import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val listener: PlaybackListener
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
        listener.onMessage(errString.toString())
    }

    override fun onAuthenticationFailed() {
        listener.onComplete()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        listener.onStateChanged(result)
    }

}
