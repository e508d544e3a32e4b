package app.settings.listeners

import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun BiometricScreenCollector(
    fragment: BiometricScreenFragment,
) {
    fragment.viewModel.events.collectLatest {
        // Only BiometricStatusChanged is handled, and the switch follows its isEnabled value.
        when (it) {
            is com.jallania.applockpro.features.settings.data.model.BiometricUIEvent.BiometricChanged -> {
                fragment.updateSwitch(it.isEnabled)
            }
        }
    }
}
