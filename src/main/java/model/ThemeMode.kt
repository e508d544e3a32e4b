package model

/**
 * The lock-screen look chosen on the design screen: SMART is the stretched theme, STANDARD the
 * colour and downloaded themes.
 */
enum class ThemeMode {
    SMART,
    STANDARD,
}
