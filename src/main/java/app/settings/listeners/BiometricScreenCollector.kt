/*
 * Collects the view model's biometric events while the caller's coroutine runs. Because it uses
 * collectLatest, handling of an event that is still in progress is cancelled as soon as a newer
 * one arrives.
 */
package app.settings.listeners

import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun BiometricScreenCollector(
    fragment: BiometricScreenFragment,
) {
    fragment.viewModel.events.collectLatest {
        // The switch follows BiometricChanged; the dialogs, prompt and message go to collectBiometricEvent.
        when (it) {
            is com.jallania.applockpro.features.settings.data.model.BiometricUIEvent.BiometricChanged -> {
                fragment.updateSwitch(it.isEnabled)
            }
            is com.jallania.applockpro.features.settings.data.model.BiometricUIEvent -> fragment.collectBiometricEvent(it)
        }
    }
}
