package app.recycler

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller of the usage-stats day calendar: scrolls the target day to the centre of the
 * list instead of just into view. [variant] is the kind the callers pass (1: the calendar and the
 * message log).
 */
class CustomSmoothScroller(
    private val layoutManager: LinearLayoutManager?,
    context: Context,
    val variant: Int,
) : LinearSmoothScroller(context) {

    /**
     * Scrolls with the layout manager of the list it is started on (the message log's scroller).
     */
    constructor(context: Context, variant: Int) : this(null, context, variant)

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        layoutManager?.computeScrollVectorForPosition(targetPosition)
            ?: super.computeScrollVectorForPosition(targetPosition)

    // Distance that puts the middle of the view on the middle of the list.
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
