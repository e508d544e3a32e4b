/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, for each gesture, whether the
 * pager may take it over. onInterceptTouchEvent passes every event to handleTouchEvent. On a down
 * event, that method blocks interception. On each move, it compares the gesture direction with the
 * pager orientation and asks the child whether it can still scroll that way. The host never
 * consumes events itself; it only toggles requestDisallowInterceptTouchEvent on its parent chain.
 */
package com.torlelix.applocker.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var initialX = 0f
    private var initialY = 0f

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A finger moving right gives a positive delta, so the child is asked about direction -1,
        // meaning whether it can still scroll back toward its start.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match the ViewPager2 horizontal and vertical orientation values.
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouchEvent(event: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                // Blocking the parents on down lets the move handler decide before the pager can
                // intercept.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - initialX
                val dy = event.y - initialY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Movement along the pager axis is halved, so a drag along that axis must be twice
                // as long to pass the slop. With a slop of 8, a horizontal pager needs dx over 16
                // but dy only over 8.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the gesture runs mostly across the pager axis, for example
                    // vertical in a horizontal pager; the parents are then allowed to intercept
                    // without asking the child.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        val delta = if (isVpHorizontal) dx else dy
                        // Along the pager axis the child keeps the gesture while it can still
                        // scroll, and at its edge the pager takes over.
                        if (canChildScroll(orientation, delta))
                            parent.requestDisallowInterceptTouchEvent(true)
                        else
                            parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    private fun getChild() : View? = if (childCount > 0) getChildAt(0) else null

    private fun getParentViewPager(): ViewPager2? {
        var currentView: View? = parent as? View

        while (currentView != null) {
            if (currentView is ViewPager2) {
                return currentView
            }
            currentView = currentView.parent as? View
        }
        return currentView as? ViewPager2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
