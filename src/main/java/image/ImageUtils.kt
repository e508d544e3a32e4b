package image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

object ImageUtils {
    /**
     * Shows the image stretched over the whole layout, as its background.
     */
    fun loadImageIntoLayout(context: Context, drawable: Drawable, layout: View) {
        layout.background = drawable
    }
}
