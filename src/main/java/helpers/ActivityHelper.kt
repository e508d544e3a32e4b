package helpers

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import biometric.BiometricListener
import com.jallania.applockpro.R

/**
 * Holds the biometric prompt on screen, so the lock screens can cancel it when they leave.
 */
object ActivityHelper {
    @JvmField
    var activePrompt: BiometricPrompt? = null

    /**
     * Shows the fingerprint prompt over activity and reports its outcome to listener. The prompt
     * is kept in activePrompt until a lock screen cancels it.
     */
    fun showBiometricPrompt(activity: FragmentActivity, listener: BiometricListener) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.biometric_prompt_title))
            .setDescription(activity.getString(R.string.biometric_prompt_description))
            .setNegativeButtonText(activity.getString(R.string.cancel))
            .build()
        activePrompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    listener.onBiometricAuthenticationError(errString.toString())
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    listener.onBiometricAuthenticationSuccess(result)
                }

                override fun onAuthenticationFailed() {
                    listener.onBiometricAuthenticationFailed()
                }
            },
        ).also { it.authenticate(promptInfo) }
    }
}
