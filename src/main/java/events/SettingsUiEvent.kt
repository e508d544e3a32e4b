package events

/**
 * Input events of the settings screen, handed to SettingsViewModel.onEvent. The events without
 * data are the constants of [Action].
 */
sealed interface SettingsUiEvent {

    enum class Action : SettingsUiEvent { ON_SCREEN_OPENED, CLOSE_CLICKED, PROMPT_CLICKED, RATE_US_DISMISSED }

    /** A star rating chosen in the rate-us dialog. */
    data class RatingSelected(val rating: Int) : SettingsUiEvent

    /** The app-language entry was chosen. */
    data object AppLanguage : SettingsUiEvent

    companion object {
        /** The screen was opened or shown again: the notification prompt state is refreshed. */
        @JvmField
        val ON_SCREEN_OPENED: SettingsUiEvent = Action.ON_SCREEN_OPENED
    }
}
