package pattern

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that hands a loaded dot image to [onLoaded] (a PatternDrawableSetter).
 */
class PatternDrawableTarget(
    private val onLoaded: (Drawable) -> Unit,
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        onLoaded(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
