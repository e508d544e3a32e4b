package render

import pattern.render.PointData
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Pattern input on a square dot grid: [points] are the selected dots in order, [drawing] is true
 * while a finger is down. A touch selects the first unselected dot within [TOUCH_SLOP_RATIO] dot
 * radii; a dot lying exactly between the last dot and the new one is selected on the way.
 */
class PatternState(
    private val dots: List<PointData>,
    private val dotRadius: Float,
) {
    val points = mutableListOf<PointData>()
    var drawing = false

    fun handleTouch(x: Float, y: Float, onSelected: (PointData) -> Unit) {
        val hit = dots.firstOrNull {
            hypot(it.position.x - x, it.position.y - y) <= dotRadius * TOUCH_SLOP_RATIO
        } ?: return
        if (points.contains(hit)) return
        val last = points.lastOrNull()
        if (last != null) {
            val dRow = hit.row - last.row
            val dCol = hit.col - last.col
            // Two rows/columns apart on the same line: the dot in between is passed over.
            if ((abs(dRow) == 2 || dRow == 0) && (abs(dCol) == 2 || dCol == 0)) {
                val middle = dots.firstOrNull {
                    it.row == last.row + dRow / 2 && it.col == last.col + dCol / 2
                }
                if (middle != null && !points.contains(middle)) {
                    points.add(middle)
                    onSelected(middle)
                }
            }
        }
        points.add(hit)
        onSelected(hit)
    }

    companion object {
        const val TOUCH_SLOP_RATIO = 2.5f
    }
}
