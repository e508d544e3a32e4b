/*
 * Checks whether the device can use biometric authentication and, when it can, shows a system
 * biometric prompt that reports back through BiometricAuthCallback. Both authenticate overloads
 * first call checkBiometricStatus. That method turns the raw result of
 * BiometricManager.canAuthenticate into a BiometricFeatureState, and for one code it also consults
 * the declared fingerprint and face features. Only BIOMETRIC_SUCCESS lets a prompt open; every
 * other state fails at once through the callback's default arguments. The class keeps no state,
 * and INSTANCE gives one shared, lazily created object.
 */
package tr.com.sytavex.common.utils

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import tr.com.sytavex.common.R

class BiometricUtil {

    /**
     * The raw integer returned here is interpreted only by checkBiometricStatus.
     */
    private fun canAuthenticate(context: Context): Int {
        return BiometricManager.from(context).canAuthenticate()
    }

    fun authenticate(activity: AppCompatActivity, callback: BiometricAuthCallback) {
        val status = checkBiometricStatus(activity)
        // Rejecting these three states leaves BIOMETRIC_SUCCESS as the only state that reaches the
        // prompt; the error callback then gets -1 and an empty text from its defaults.
        if (status == BiometricFeatureState.NONE_AVAILABLE || status == BiometricFeatureState.NOT_ENROLLED || status == BiometricFeatureState.HW_UNAVAILABLE) {
            callback.onAuthenticationError()
            return
        }

        val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(activity.getString(R.string.biometric_prompt_title))
            setDescription(activity.getString(R.string.biometric_prompt_description))
            // PromptInfo.Builder requires a negative button text when device credentials are not
            // allowed, and build fails without it.
            setNegativeButtonText(activity.getString(R.string.cancel))
        }.build()

        // Results are delivered on the main executor, so callback methods run on the main thread;
        // the prompt object is not kept, and authenticate is called on it directly.
        BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback.onAuthenticationSuccess()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback.onAuthenticationError(errorCode, errString)
                }

                // A biometric that is read but not recognized is ignored, so the prompt stays open
                // for another try; only success or a terminating error reaches the callback.
                override fun onAuthenticationFailed() {}
            }).authenticate(promptInfo)
    }

    interface BiometricAuthCallback {
        fun onAuthenticationSuccess()
        /**
         * These defaults are what the pre-check path in authenticate receives, since it calls this
         * method with no arguments.
         */
        fun onAuthenticationError(errorCode: Int = -1, errString: CharSequence = "")
    }

    enum class BiometricFeatureState {
        NONE_AVAILABLE,
        HW_UNAVAILABLE,
        BIOMETRIC_SUCCESS,
        NOT_ENROLLED
    }

    /**
     * Returns (hasFingerprint, hasFace) from declared system features only, regardless of
     * enrollment; face is always false below Android Q, where FEATURE_FACE is not queried.
     */
    fun checkBiometricHardwareStatus(context: Context): Pair<Boolean, Boolean> {
        val pm = context.packageManager
        val hasFingerprint = pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        val hasFace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pm.hasSystemFeature(PackageManager.FEATURE_FACE)
        } else false

        return Pair(hasFingerprint, hasFace)
    }

    fun checkBiometricStatus(context: Context): BiometricFeatureState {
        return when (canAuthenticate(context)) {
            // Raw codes map as 0 to success, 1 to hardware unavailable and 11 to nothing enrolled;
            // any other code except 12 counts as no biometrics.
            0 -> BiometricFeatureState.BIOMETRIC_SUCCESS

            // No usable biometric hardware reported; fall back to the device's declared features
            12 -> {
                // Example: code 12 on a device declaring fingerprint but not face gives Pair(true,
                // false), so HW_UNAVAILABLE; with neither feature the result is NONE_AVAILABLE.
                val pair = checkBiometricHardwareStatus(context)
                if (pair.first || pair.second) {
                    BiometricFeatureState.HW_UNAVAILABLE
                } else {
                    BiometricFeatureState.NONE_AVAILABLE
                }
            }

            1 -> BiometricFeatureState.HW_UNAVAILABLE

            11 -> BiometricFeatureState.NOT_ENROLLED

            else -> BiometricFeatureState.NONE_AVAILABLE
        }
    }


    companion object {
        /**
         * lazy initializes under synchronization by default, so one instance is created on first
         * access even when several threads race.
         */
        val INSTANCE: BiometricUtil by lazy { BiometricUtil() }
    }

    /**
     * Same flow as the AppCompatActivity overload. AppCompatActivity extends FragmentActivity, so
     * callers passing an AppCompatActivity bind to the more specific overload above, and changes
     * must be made in both.
     */
    fun authenticate(activity: FragmentActivity, callback: BiometricAuthCallback) {
        val status = checkBiometricStatus(activity)
        if (status == BiometricFeatureState.NONE_AVAILABLE || status == BiometricFeatureState.NOT_ENROLLED || status == BiometricFeatureState.HW_UNAVAILABLE) {
            callback.onAuthenticationError()
            return
        }

        val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(activity.getString(R.string.biometric_prompt_title))
            setDescription(activity.getString(R.string.biometric_prompt_description))
            setNegativeButtonText(activity.getString(R.string.cancel))
        }.build()

        BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback.onAuthenticationSuccess()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationFailed() {}
            }).authenticate(promptInfo)
    }

}
