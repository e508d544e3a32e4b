/*
 * Applies each frame of a ValueAnimator to a target chosen by kind. Kind 0 writes the Float value
 * into a PointData's scale and redraws the PatternView in source. Kind 1 sets that value as
 * elevation on the source MaterialShapeDrawable, and also on the AppBarLayout's status bar
 * foreground when that is one. Any other kind invalidates the parent View reached through
 * target.c. Kinds 0 and 1 need the animator to yield Float values.
 */
package pattern.render

import android.animation.ValueAnimator
import android.view.View
import app.icons.AlertInIncorrectAdapter
import com.google.android.material.appbar.AppBarLayout
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui.PatternView
import io.bidmachine.protobuf.a_2
import k.PlaybackSource
import com.google.android.material.shape.MaterialShapeDrawable

class PatternAnimationListener(
    val kind: Int,
    val target: Any,
    val source: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                (target as PointData).scale = animation.animatedValue as Float
                (source as PatternView).invalidate()
            }
            1 -> {
                target as AppBarLayout
                val value = animation.animatedValue as Float
                (source as MaterialShapeDrawable).setElevation(value)
                val child = target.statusBarForeground
                if (child is MaterialShapeDrawable) {
                    child.setElevation(value)
                }
                val iterator = target.r.iterator()
                if (iterator.hasNext()) {
                    throw a_2.d(iterator)
                }
            }
            else -> {
                target as AlertInIncorrectAdapter
                val parent = (target.c as PlaybackSource).e.parent as View
                parent.invalidate()
            }
        }
    }

}
