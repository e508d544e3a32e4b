/*
 * Same shape as Module (a name, an integer position and a featured flag), but kept as a separate
 * type.
 */
package tr.com.sytavex.common.bottom_sheet.data

data class Shortcut(
    val name: String,
    val position: Int,
    val featured: Boolean
)
