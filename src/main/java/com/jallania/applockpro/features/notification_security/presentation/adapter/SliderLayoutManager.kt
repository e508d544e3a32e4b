/*
 * Lays out the date strip and snaps flings to an item. Whenever scrolling stops, the item nearest
 * the list's center becomes the chosen date. The choice is pushed into the NotificationAppFragment
 * held by scrollListener: its selectedTimestamp, a notification reload on the view model's
 * ioScope, its card view hidden, and the date adapter's selectedPosition. recyclerView is set in
 * onAttachedToWindow, so scroll callbacks depend on attachment having happened first.
 */
package com.jallania.applockpro.features.notification_security.presentation.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationAppFragment
import io.bidmachine.b0_2
import kotlinx.coroutines.launch
import app.model.HorizontalDateModel
import extensions.gone

class SliderLayoutManager(context: Context?) : LinearLayoutManager(context) {
  lateinit var recyclerView: RecyclerView
  var scrollListener: b0_2? = null

  override fun onAttachedToWindow(view: RecyclerView?) {
    super.onAttachedToWindow(view)
    recyclerView = view!!
    // Snapping brings a settled item to the center, where the idle handler below picks it.
    LinearSnapHelper().attachToRecyclerView(recyclerView)
  }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
    super.onLayoutChildren(recycler, state)
  }

  override fun onScrollStateChanged(state: Int) {
    super.onScrollStateChanged(state)
    // If scrolling has stopped, select the item closest to the center.
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      // The center is in the list's own coordinates, as its children's are. For example, a width of 1080 gives 540.
      val centerWindow = recyclerView.width / 2
      var closestChild: View? = null
      // Starting at the full width lets any child whose center lies within the list win. The
      // strict < keeps the first child on ties.
      var currentOffset = recyclerView.width
      for (i in 0 until recyclerView.childCount) {
        val child = recyclerView.getChildAt(i)
        // With a center of 540, a child spanning 430..650 has center 540 and offset 0. It beats a
        // child spanning 650..870, whose offset is 220.
        val viewCenter = (getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2)
        val offset = Math.abs(viewCenter - centerWindow)
        if (offset < currentOffset) {
          closestChild = child
          currentOffset = offset
        }
      }
      val position = when (closestChild) {
        null -> RecyclerView.NO_POSITION
        else -> recyclerView.getChildLayoutPosition(closestChild)
      }
      scrollListener?.run {
        // The listener's b is cast back to the fragment that created the listener.
        val fragment = b as NotificationAppFragment
        fragment.selectedTimestamp = (fragment.items[position] as HorizontalDateModel).timeStamp
        val viewModel = fragment.viewModel
        val timeStamp = (fragment.items[position] as HorizontalDateModel).timeStamp
        viewModel.ioScope.launch { viewModel.loadNotificationsByDate(timeStamp) }
        fragment.binding.cardView.gone()
        fragment.adapter?.run {
          selectedPosition = position
          // Rebinds every date cell so the new selectedPosition is shown.
          notifyDataSetChanged()
        }
      }
    }
  }

  override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
    // Consumes 0 pixels when not horizontal, so no sideways scroll happens; the fragment sets
    // HORIZONTAL.
    return if (orientation == HORIZONTAL) super.scrollHorizontallyBy(dx, recycler, state)
    else 0
  }
}
