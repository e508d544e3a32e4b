/*
 * Holds name, icon and url strings, and each is empty by default.
 */
package tr.com.sytavex.common.utils.model.bottomsheet

data class RecommendedAppItem(
    val name: String = "",
    val icon: String = "",
    val url: String = "",
)
