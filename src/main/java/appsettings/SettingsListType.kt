package appsettings

/**
 * Which option list SettingsViewModel.loadOptions builds for a settings detail screen.
 */
enum class SettingsListType {
    FAKE_CRASH_VALUE_LIST,
    UNLOCK_VALUE_LIST,
    FAKE_APP_ICON_LIST,
    RELOCK_VALUE_LIST,
    ATTEMPT_LIMIT_LIST,
    DARK_MODE,
}
