/*
 * Holds one selectable option with its id, label and text color.
 */
package app.form

data class SelectOption(
    val id: String,
    val label: String,
    val textColor: Int
)
