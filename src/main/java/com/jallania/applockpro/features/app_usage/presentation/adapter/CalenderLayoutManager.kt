/*
 * Lays the day strip out horizontally and snaps the nearest item into place. After each scroll
 * comes to rest, it picks the child whose centre lies closest to the list's centre. It calls
 * dayListener with that child's layout position when it differs from the last one. The list is
 * captured on attach, which must happen before any scroll-state callback reads it. The last
 * selection lives in the companion object, so every instance shares it.
 */
package com.jallania.applockpro.features.app_usage.presentation.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import app.recycler.CustomSmoothScroller

// The context is not used by LinearLayoutManager, so none is passed.
class CalenderLayoutManager :
    LinearLayoutManager(null) {

    init {
        orientation = HORIZONTAL
    }

    private lateinit var recyclerView: RecyclerView
    private val itemWidth = 155f
    // One helper for the list: a second one, as the list comes back on screen, would throw.
    private val snapHelper: SnapHelper = LinearSnapHelper()

    /**
     * Receives the layout position of the newly centred child, or -1 when the list had no
     * children; null means nobody is told.
     */
    var dayListener : ((Int) -> Unit)? = null

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // Throws if the view is null; the scroll callback below reads this field and needs it set
        // here.
        this.recyclerView = view!!
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = CustomSmoothScroller(this, recyclerView.context, 1)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if(state == RecyclerView.SCROLL_STATE_IDLE){
            // Horizontal centre of the list, in its own coordinates. For example, a width of 1080 gives 540.
            val midPointCalendar = recyclerView.width / 2
            // Starts at the full width, so any child nearer than that wins; with no children
            // selectedItem stays -1.
            var closestDistanceToCenter = recyclerView.width
            var selectedItem = -1
            for (i in 0 until recyclerView.childCount){

                val child = recyclerView.getChildAt(i)
                // Left 300 and right 455 give 155 / 2 + 300 = 377, so with a width of 1080 the
                // distance is 163.
                val childCenterPoint = (getDecoratedRight(child) - getDecoratedLeft(child)) / 2 + getDecoratedLeft(child)

                val distanceToCenter =
                    abs(childCenterPoint - midPointCalendar)
                // With strict comparison, a tie keeps the earlier child.
                if(distanceToCenter < closestDistanceToCenter){
                    closestDistanceToCenter = distanceToCenter
                    selectedItem = recyclerView.getChildLayoutPosition(child)
                }
            }
            if(selectedItem != selectedPosition){
                selectedPosition = selectedItem
                dayListener?.invoke(selectedItem)

            }


        }
    }

    /**
     * Returns 0 for any other orientation, so no horizontal movement is consumed.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int = if (orientation == RecyclerView.HORIZONTAL) super.scrollHorizontallyBy(dx,recycler,state) else 0

    companion object{
        var selectedPosition = 0
    }

}
