/*
 * Knock lock theme with four corner pairs, an indicator list and an optional color.
 */
package app.lock

data class KnockTheme(
    val topLeft: Pair<*, *>?,
    val topRight: Pair<*, *>?,
    val bottomLeft: Pair<*, *>?,
    val bottomRight: Pair<*, *>?,
    val knockIndicator: List<*>?,
    val color: Int?,
)
