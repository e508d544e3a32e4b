package app.usage4

/** What the usage-stats screen shows below the date picker. */
enum class ScreenState {
    LOADING,
    CONTENT,
    EMPTY,
}
