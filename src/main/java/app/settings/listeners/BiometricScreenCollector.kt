package app.settings.listeners

import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment

suspend fun BiometricScreenCollector(
    fragment: BiometricScreenFragment,
) {
    um.m_2.k(fragment.viewModel.events) {
        // Only BiometricStatusChanged is handled, and the switch follows its isEnabled value.
        when (it) {
            is com.jallania.applockpro.features.settings.presentation.viewmodel.BiometricScreenEvents.BiometricStatusChanged -> {
                fragment.updateSwitch(it.isEnabled)
            }
        }
    }
}
