/*
 * Applies a biometric prompt's outcome to the settings screen, with isEnabling giving the
 * requested direction. On success, the requested state is stored through the view model and a
 * matching snackbar is shown. On an error, the stored value is left alone, the switch is put back
 * to !isEnabling, and the failure text for that direction is shown.
 */
package app.settings.listeners

import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import tr.com.sytavex.common.utils.BiometricUtil

class BiometricAuthResultHandler(
    private val fragment: BiometricScreenFragment,
    private val isEnabling: Boolean,
) : BiometricUtil.BiometricAuthCallback {
    override fun onAuthenticationSuccess() {
        if (isEnabling) {
            fragment.viewModel.setBiometricEnabled(true)
            fragment.showSnackbar(fragment.getString(R.string.biometric_enabled_success))
        } else {
            fragment.viewModel.setBiometricEnabled(false)
            fragment.showSnackbar(
                fragment.getString(R.string.biometric_disabled_success),
            )
        }
    }

    override fun onAuthenticationError(
        errorCode: Int,
        errString: CharSequence,
    ) {
        // For example, a failed attempt to enable sets the switch to false.
        fragment.updateSwitch(!isEnabling)
        fragment.showSnackbar(
            fragment.getString(
                if (isEnabling) {
                    R.string.authentication_failed_to_enable
                } else {
                    R.string.authentication_failed_to_disable
                },
            ),
        )
    }
}
