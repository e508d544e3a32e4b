package events

/** The category header at [categoryIndex] was tapped: it expands or collapses. */
data class ValueSelectedEvent(val categoryIndex: Int) : SettingsUiEvent
