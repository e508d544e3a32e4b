/*
 * Selects dark or light colours and the system bar appearance throughout the theme code.
 */
package tr.com.sytavex.common.compose.theme

enum class ThemeType {
    DARK, LIGHT
}
