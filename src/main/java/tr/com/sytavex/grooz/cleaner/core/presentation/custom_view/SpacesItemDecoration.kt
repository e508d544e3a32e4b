/*
 * Spaces RecyclerView items by giving each a right offset.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.custom_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        private var size = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The base call zeroes outRect, so every item, the last included, gets exactly space
        // pixels on its right.
        outRect.right += space
    }
}
