package events

import com.jallania.applockpro.features.settings.data.model.StateSettingsModel

/** A settings row (child of a category) was tapped. */
data class ChildClickedEvent(val settingItem: StateSettingsModel.SettingsParent.SettingsChild) : SettingsUiEvent
