/*
 * Applies one biometric UI event to the fragment on the main thread. Failure events turn the
 * switch off and open a confirmation dialog. An authenticate event starts the biometric prompt,
 * and a message event is shown as a snackbar.
 */
package app.settings.listeners

import androidx.appcompat.app.AppCompatActivity
import com.jallania.applockpro.features.settings.data.model.BiometricUIEvent
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BiometricScreenFragment.collectBiometricEvent(uiEvent: BiometricUIEvent) {
    // With Main.immediate, no redispatch happens when the caller is already on the main thread, so
    // the view changes apply at once.
    withContext(Dispatchers.Main.immediate) {
        when (uiEvent) {
            BiometricUIEvent.ShowBiometricEnrollmentDialog -> {
                updateSwitch(false)
                // The flag passed to showConfirmDialog is the only difference from the unavailable
                // case below.
                showConfirmDialog(false)
            }

            BiometricUIEvent.ShowBiometricUnavailableDialog -> {
                updateSwitch(false)
                showConfirmDialog(true)
            }

            is BiometricUIEvent.ShowBiometricAuthenticate -> {
                // The requested switch state goes to the result handler, so the outcome can be
                // applied against what the user asked for.
                viewModel.biometricUtil.authenticate(
                    requireActivity() as AppCompatActivity,
                    BiometricAuthResultHandler(this@collectBiometricEvent, uiEvent.isStatus)
                )
            }

            is BiometricUIEvent.ShowToastMessage -> {
                showSnackbar(uiEvent.message)
            }

            // BiometricChanged is the view model's (BiometricScreenCollector moves the switch).
            is BiometricUIEvent.BiometricChanged -> {}
        }
    }
}
