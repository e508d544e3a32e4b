/*
 * Describes one pattern dot: index, position, grid row and column, and a mutable scale defaulting
 * to 1.
 */
package pattern.render

import android.graphics.PointF

data class PointData(
    val index: Int,
    val position: PointF,
    val row: Int,
    val col: Int,
    var scale: Float = 1f
)
