package image.animation

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.target.Target
import coil.transition.TransitionTarget

/**
 * A [Target] which animates the [android.graphics.drawable.Drawable] passed to [imageView] when it's started.
 */
internal class AnimatableImageTarget(
    val imageView: ImageView,
) : Target, DefaultLifecycleObserver, TransitionTarget {
    /**
     * Tracks the owner's lifecycle, so a drawable set while stopped stays stopped until onStart.
     */
    private var isStarted = false

    override fun onStart(
        error: Drawable?,
    ) {
        replaceDrawable(error)
    }

    override fun onSuccess(result: Drawable) {
        replaceDrawable(result)
    }

    override fun onError(error: Drawable?) {
        replaceDrawable(error)
    }

    override val view: ImageView
        get() = imageView

    override val drawable: Drawable?
        get() = imageView.drawable

    /**
     * Equality rests on imageView alone, so two targets for the same view count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AnimatableImageTarget && this.imageView == other.imageView
    }

    /**
     * Matches equals: hashed by imageView only.
     */
    override fun hashCode() = imageView.hashCode()

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimationState()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimationState()
    }

    /** Update [imageView]'s current [Animatable] drawable to the currently set state. */
    fun updateAnimationState() {
        // A null or non-Animatable drawable is left alone.
        val drawable = imageView.drawable as? Animatable ?: return
        if (isStarted) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    /** Replace [imageView]'s drawable with [drawable] and set the appropriate state. */
    private fun replaceDrawable(drawable: Drawable?) {
        // Stop the outgoing drawable before the swap so it does not keep animating after leaving
        // the view.
        val animatable = (imageView.drawable as? Animatable)
        animatable?.stop()
        imageView.setImageDrawable(drawable)

        // Start or stop the drawable depending on the current lifecycle state.
        updateAnimationState()
    }
}
