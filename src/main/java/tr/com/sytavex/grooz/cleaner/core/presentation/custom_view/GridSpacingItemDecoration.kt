/*
 * Gives each grid cell left, right, top and bottom offsets so that every column ends up the same
 * width and the gaps between cells are all equal to spacing.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.custom_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The column is worked out on the assumption that each item takes exactly one span.
        val column = position % spanCount

        if (includeEdge) {
            // With 3 spans and a spacing of 30, the left and right offsets are 30/10, 20/20 and
            // 10/30. Each column loses 40, and every inner gap is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // With the same numbers, the offsets are 0/20, 10/10 and 20/0, so each column loses 20
            // and there is no outer margin.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }

}
