/*
 * Wraps a list of RecommendedAppItem values, which is empty when none is given.
 */
package tr.com.sytavex.common.utils.model.bottomsheet

data class RecommendedAppsConfig(
    val apps: List<RecommendedAppItem> = emptyList(),
)
