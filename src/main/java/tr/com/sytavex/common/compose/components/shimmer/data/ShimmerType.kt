/*
 * Enumerates shimmer layouts, of which APPS_ROW is the only one.
 */
package tr.com.sytavex.common.compose.components.shimmer.data

enum class ShimmerType {
    APPS_ROW
}
