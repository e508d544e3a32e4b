package model

/**
 * The design screen's actions that carry no data.
 */
object ThemeEvents {
    data object Refresh : ThemeEvent
    data object SelectSmart : ThemeEvent
    data object SelectStandard : ThemeEvent
    data object ApplySmart : ThemeEvent
    data object ApplyColors : ThemeEvent
    data object OpenDialog : ThemeEvent
    data object Dismiss : ThemeEvent
}
