package tr.com.sytavex.grooz.browser.features.settings.data

/**
 * One settings row: [isChecked] is the switch state of the clear rows; [value] is the text shown
 * under the title (the chosen engine for [SettingsEnum.SEARCH_ENGINE]).
 */
data class SettingsItem(
    val enum: SettingsEnum,
    val title: String,
    val value: String? = null,
    val isChecked: Boolean = false,
    val hasSwitch: Boolean = true,
)
