package app.vectors

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import tr.com.sytavex.common.vectormaster.VectorMasterDrawable

/**
 * Recolours the "primary" paths of a passcode preview (fill and stroke, so outlined shapes match
 * the filled ones) and shows the drawable in the image view.
 */
fun VectorMasterDrawable.applyPrimaryColor(imageView: ImageView, colorDrawable: ColorDrawable) {
    getPathModelsByName("primary").forEach {
        it.fillColor = colorDrawable.color
        it.strokeColor = colorDrawable.color
    }
    invalidateSelf()
    imageView.setImageDrawable(this)
}

/** Recolours the fill of the "secondary" paths and shows the drawable in the image view. */
fun VectorMasterDrawable.applySecondaryColor(imageView: ImageView, colorDrawable: ColorDrawable) {
    getPathModelsByName("secondary").forEach {
        it.fillColor = colorDrawable.color
    }
    invalidateSelf()
    imageView.setImageDrawable(this)
}
