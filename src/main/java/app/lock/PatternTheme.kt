/*
 * Pattern lock theme with dot image paths and optional line and dot colors.
 */
package app.lock

data class PatternTheme(
    val selectedItemsPath: String?,
    val unselectedItemsPath: String?,
    val lineColor: Int?,
    val lineColorHex: String?,
    val selectedDotColor: Int?,
)
