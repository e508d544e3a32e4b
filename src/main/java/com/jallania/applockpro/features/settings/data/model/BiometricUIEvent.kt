package com.jallania.applockpro.features.settings.data.model

/**
 * The biometric settings screen's events: the switch change the view model stores, and the
 * dialogs, prompt and message the screen shows for the hardware status.
 */
sealed class BiometricUIEvent {
    data class BiometricChanged(val isEnabled: Boolean) : BiometricUIEvent()

    data object ShowBiometricEnrollmentDialog : BiometricUIEvent()

    data object ShowBiometricUnavailableDialog : BiometricUIEvent()

    data class ShowBiometricAuthenticate(val isStatus: Boolean) : BiometricUIEvent()

    data class ShowToastMessage(val message: String) : BiometricUIEvent()
}
