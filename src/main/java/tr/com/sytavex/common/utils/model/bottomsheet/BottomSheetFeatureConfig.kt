/*
 * Holds an enabled flag and two string lists, which default to false and empty.
 */
package tr.com.sytavex.common.utils.model.bottomsheet

data class BottomSheetFeatureConfig(
    val enabled: Boolean = false,
    val featuredModules: List<String> = emptyList(),
    val featuredShortcuts: List<String> = emptyList(),
)
