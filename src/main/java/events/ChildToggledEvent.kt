package events

import com.jallania.applockpro.features.settings.data.model.StateSettingsModel

/** The switch of the child at [position] in the category at [categoryIndex] was turned to [isChecked]. */
data class ChildToggledEvent(
    val categoryIndex: Int,
    val position: Int,
    val settingItem: StateSettingsModel.SettingsParent.SettingsChild,
    val isChecked: Boolean,
) : SettingsUiEvent
