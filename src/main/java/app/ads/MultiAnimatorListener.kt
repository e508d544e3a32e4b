/*
 * Routes animator lifecycle callbacks to one of several unrelated targets, and the constructor's
 * kind decides which cast and which reaction each callback performs. Each override switches on
 * kind, casts target to the type that kind expects, and falls back to the adapter's empty default
 * for any kind it does not handle. A kind paired with the wrong target type fails with a
 * ClassCastException only when the matching callback fires. Kinds 5 and 10 detach listeners so
 * that later events from that animator stop arriving here.
 */
package app.ads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import animgroup.AnimationGroup
import animgroup.AnimationGroupListener
import app.util.AnimationCleanup
import callbackanim.CallbackAnimator
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import repeating.RepeatingAnimation
import slide.SlideController
import viewutils.UserActionInMemoryDataSource
import zendesk.ui.android.common.buttonbanner.ButtonBannerView

// One listener shared by several animations; kind selects which target and behaviour apply.
class MultiAnimatorListener(val target: Any, val kind: Int) : AnimatorListenerAdapter() {

    /**
     * Kind 4 steps a wrapping index on each repeat: with three values it goes 0, 1, 2, 0, and
     * changed is raised each time; an empty values list makes the modulo throw
     * ArithmeticException.
     */
    override fun onAnimationRepeat(animation: Animator?) {
        when (kind) {
            4 -> {
                super.onAnimationRepeat(animation)
                val self = target as RepeatingAnimation
                self.index = (self.index + 1) % self.spec.values.size
                self.changed = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationStart(animation: Animator?) {
        when (kind) {
            6 -> {
                val self = target as AnimationGroup
                // Iterates over a copy so a listener that adds or removes listeners inside onStart
                // does not disturb this loop.
                val list: List<AnimationGroupListener> = ArrayList(self.listeners)
                for (visitor in list) {
                    visitor.onStart(self)
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        when (kind) {
            10 -> {
                super.onAnimationCancel(animation)
                // Removes every listener, this one included, so later callbacks from the cancelled
                // animator, such as the end that follows a cancel, no longer reach this object.
                animation?.removeAllListeners()
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            9 -> {
                val self = target as ButtonBannerView
                // Kind 9 runs the stored callback first, then hides the view with GONE so it also
                // gives up its layout space.
                self.r.b.invoke()
                self.visibility = View.GONE
            }
            5 -> {
                val self = target as AnimationCleanup
                self.complete()
                // Detaching after complete() means a restart of the same animator will not call
                // complete() a second time.
                animation?.removeListener(this)
            }
            7 -> {
                val self = target as SideSheetBehavior<*>
                self.x(5)
                val viewRef = self.p
                // Both the reference and what it holds may be null, so a layout pass is requested
                // only when a view is still present; kind 2 below follows the same steps.
                if (viewRef != null && viewRef.get() != null) {
                    (viewRef.get() as View).requestLayout()
                }
            }
            6 -> {
                val self = target as AnimationGroup
                // Copied for the same reason as in onAnimationStart, here for onEnd.
                val list: List<AnimationGroupListener> = ArrayList(self.listeners)
                for (visitor in list) {
                    visitor.onEnd(self)
                }
            }
            8 -> {
                val self = target as CallbackAnimator
                // reset() runs before start() so the next run begins from the reset state.
                self.reset()
                self.animator.start()
            }
            2 -> {
                val self = target as BottomSheetBehavior<*>
                self.J(5)
                val viewRef = self.U
                if (viewRef != null && viewRef.get() != null) {
                    (viewRef.get() as View).requestLayout()
                }
            }
            0 -> {
                super.onAnimationEnd(animation)
                val self = target as AlbumDetailViewModel
                self.binding.overlayView.visibility = View.GONE
            }
            1 -> {
                val self = target as HideBottomViewOnScrollBehavior<*>
                self.h = null
            }
            3 -> {
                val self = target as SlideController
                // Kind 3 zeroes both the view's translation and the controller's offset so the two
                // agree after the slide.
                self.targetView.translationY = 0.0f
                self.applyOffset(0.0f)
            }
            10 -> {
                super.onAnimationEnd(animation)
                val self = target as UserActionInMemoryDataSource
                // A fully faded-out view must not take clicks.
                self.view?.let { view -> view.isClickable = view.alpha != 0.0f }
            }
            else -> super.onAnimationEnd(animation)
        }
    }
}
