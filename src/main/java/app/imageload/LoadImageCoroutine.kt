/*
 * Briefly shows a clicked image in an ImageView through Glide, then after 100 ms loads the initial
 * image back. It skips the work when the view is detached.
 */
package app.imageload

import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay

private suspend fun loadImage(view: ImageView, source: ImageSource) {
    if (!view.isAttachedToWindow) return
    var clickedPath: String? = null
    var initPath: String? = null

    when (source) {
        is EmptyImageSource -> return
        is PathImageSource -> {
            if (source.clickedPath.isNullOrEmpty()){
                return
            }
            clickedPath = source.clickedPath
            initPath = source.initPath
        }

    }

    if (clickedPath != null && view.isAttachedToWindow) {
        Glide.with(view).load(clickedPath).into(view)
    }

    // Show the clicked image briefly before switching back to the initial one
    delay(100L)

    // The view is checked again after the suspending delay because it may detach meanwhile. A null
    // or empty initPath leaves the clicked image showing.
    if (initPath != null && initPath.isNotEmpty() && view.isAttachedToWindow) {
        Glide.with(view).load(initPath).into(view)
    }
}
