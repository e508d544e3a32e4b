/*
 * Describes one module by its name, an integer position and a featured flag.
 */
package tr.com.sytavex.common.bottom_sheet.data

data class Module(
    val name: String,
    val position: Int,
    val featured: Boolean
)
