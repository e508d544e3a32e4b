package app.settings3

import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsParent

/**
 * What the settings screen shows (SettingsViewModel.uiState). SettingsLoader fills parents and
 * clears isLoadingFirstScreen in one update; the view model sets the prompt flag and expands or
 * collapses the parents.
 */
data class SettingsState(
    val parents: List<SettingsParent>,
    val isLoadingFirstScreen: Boolean,
    val showProVersionButton: Boolean,
    val notificationPromptVisible: Boolean,
    val showNativeAds: Boolean = false,
)
