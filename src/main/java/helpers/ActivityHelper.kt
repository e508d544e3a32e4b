package helpers

import androidx.biometric.BiometricPrompt

/**
 * Holds the biometric prompt on screen, so the lock screens can cancel it when they leave.
 */
object ActivityHelper {
    @JvmField
    var activePrompt: BiometricPrompt? = null
}
