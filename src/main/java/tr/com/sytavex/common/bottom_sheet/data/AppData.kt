/*
 * Immutable record of one app: a numeric id plus name, category, icon and url strings.
 */
package tr.com.sytavex.common.bottom_sheet.data

data class AppData(
    val id: Int,
    val name: String,
    val category: String,
    val icon: String,
    val url: String,
)
