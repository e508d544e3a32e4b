package tr.com.sytavex.common.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearSnapHelper that snaps the item nearest the list's start edge to that edge (after the
 * padding), instead of centring it.
 */
class StartLinearSnapHelper : LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        val helper = if (layoutManager.canScrollHorizontally()) {
            getHorizontalHelper(layoutManager)
        } else {
            getVerticalHelper(layoutManager)
        }
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION) return null
        // At the end of the list the last item is fully shown, so there is nothing to snap.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
            return null
        }
        val firstView = layoutManager.findViewByPosition(firstPosition) ?: return null
        // The first item snaps when at least half of it shows; otherwise the next one does.
        val shownEnd = helper.getDecoratedEnd(firstView) - helper.startAfterPadding
        return if (shownEnd >= helper.getDecoratedMeasurement(firstView) / 2 && shownEnd > 0) {
            firstView
        } else {
            layoutManager.findViewByPosition(firstPosition + 1)
        }
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(targetView) - helper.startAfterPadding

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val helper = verticalHelper
        if (helper == null || helper.layoutManager !== layoutManager) {
            return OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
        }
        return helper
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val helper = horizontalHelper
        if (helper == null || helper.layoutManager !== layoutManager) {
            return OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
        }
        return helper
    }
}
