/*
 * Bridges biometric prompt results back to BiometricPermissionActivity: a successful
 * authentication calls its enableBiometric, and any error code leaves the activity and its
 * settings untouched.
 */
package app.permission.biometric

import com.jallania.applockpro.features.settings.presentation.activity.BiometricPermissionActivity
import tr.com.sytavex.common.utils.BiometricUtil

class BiometricAuthResultHandler(
    val activity: BiometricPermissionActivity,
) : BiometricUtil.BiometricAuthCallback {
    override fun onAuthenticationSuccess() {
        activity.enableBiometric()
    }

    override fun onAuthenticationError(
        errorCode: Int,
        errString: CharSequence
    ) {
        // Authentication errors are ignored
    }
}
