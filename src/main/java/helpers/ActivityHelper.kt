package helpers

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.biometric.BiometricAuthCallback
import biometric.BiometricListener
import com.jallania.applockpro.R
import events.PlaybackListener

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
        showPrompt(
            activity,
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
        )
    }

    /**
     * The same prompt for the lock screen, whose listener takes the outcome through
     * BiometricAuthCallback.
     */
    fun showBiometricPrompt(activity: FragmentActivity, listener: PlaybackListener) {
        showPrompt(activity, BiometricAuthCallback(listener))
    }

    private fun showPrompt(activity: FragmentActivity, callback: BiometricPrompt.AuthenticationCallback) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.biometric_prompt_title))
            .setDescription(activity.getString(R.string.biometric_prompt_description))
            .setNegativeButtonText(activity.getString(R.string.cancel))
            .build()
        activePrompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            callback,
        ).also { it.authenticate(promptInfo) }
    }
}
