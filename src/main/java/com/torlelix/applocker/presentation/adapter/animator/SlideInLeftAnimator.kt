/*
 * Slides RecyclerView items in from the left edge and back out to it, providing only the per-item
 * movement. Durations, delays and end listeners come from BaseItemAnimator. preAnimateAddImpl must
 * first shift the view one root-view width left so that animateAddImpl can slide it back to zero.
 * For example, on a 1080-pixel-wide root the view moves from -1080 to 0.
 */
package com.torlelix.applocker.presentation.adapter.animator

import androidx.recyclerview.widget.RecyclerView

open class SlideInLeftAnimator : BaseItemAnimator() {

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // Uses the root view's width rather than the item's, so the row starts fully past the left
        // edge.
        holder.itemView.translationX = -holder.itemView.rootView.width.toFloat()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val animator = holder.itemView.animate()
        // Removal moves the view the same distance left, the reverse of an add.
        animator.translationX(
            -holder.itemView.rootView.width.toFloat()
        )
            .setDuration(removeDuration)
            // reuses the animator's own current interpolator
            .setInterpolator(animator.interpolator)
            .setListener(RemoveListener(holder))
            .setStartDelay(getRemoveDelay(holder))
            .start()
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val animator = holder.itemView.animate()
        animator.translationX(0f)
            .setDuration(addDuration)
            // reuses the animator's own current interpolator
            .setInterpolator(animator.interpolator)
            .setListener(AddListener(holder))
            .setStartDelay(getAddDelay(holder))
            .start()
    }

}
