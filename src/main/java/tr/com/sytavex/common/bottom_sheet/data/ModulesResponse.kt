/*
 * Groups a Module list and a Shortcut list, two types with identical fields, into one data class.
 */
package tr.com.sytavex.common.bottom_sheet.data

data class ModulesResponse(
    val modules: List<Module>,
    val shortcuts: List<Shortcut>
)
