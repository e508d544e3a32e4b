/*
 * Gives every item in a RecyclerView the same offsets, the horizontal value on the left and right
 * and the vertical value on the top and bottom, converted from dp to pixels once at construction.
 */
package tr.com.sytavex.pinview.pinlockview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OverlapItemDecoration(
    context: Context,
    overlap: Int = 0,
    overlapHorizontal: Int = 0,
) : RecyclerView.ItemDecoration() {
    /**
     * Scaled by screen density and truncated, so 3 dp at density 2.75 gives 8 px.
     */
    private val overlapPx =
        (overlap * context.resources.displayMetrics.density)
            .toInt() // px
    private val overlapPxHorizontal =
        (overlapHorizontal * context.resources.displayMetrics.density)
            .toInt() // px

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.set(
            overlapPxHorizontal,
            overlapPx,
            overlapPxHorizontal,
            overlapPx,
        )
    }
}
