/*
 * Sets a tinted icon on the button's right edge. Bitmap icons not already exactly 24dp square are
 * scaled to fit that square, then the drawable is mutated, tinted with the param_icon_color
 * resource and set with its intrinsic bounds; a null icon clears the right-hand drawable.
 */
package app.lambda

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.Button
import com.jallania.applockpro.R
import units.dpToPx
import kotlin.math.min

class ActionIconButton(context: Context) : Button(context) {
    fun setActionIcon(icon: Drawable?) {
        val targetSizeDp = 24f
        val tintColor = getContext().getColor(R.color.param_icon_color)
        val initialized = icon?.let {
            // Bitmaps are resized to fit the target size, keeping their aspect ratio
            val source = if (it is BitmapDrawable) {
                val bitmap = it.bitmap
                val targetSize = dpToPx(targetSizeDp.toInt())
                val width = bitmap.width
                val height = bitmap.height
                if (width != targetSize || height != targetSize) {
                    // The smaller ratio wins so the longer side lands on the target and the aspect
                    // ratio holds; e.g. a 48px target with a 96x48 bitmap gives min(0.5, 1.0) =
                    // 0.5, so 48x24.
                    val scale = min(targetSize.toFloat() / width, targetSize.toFloat() / height)
                    val resources = getContext().resources
                    val scaled = Bitmap.createScaledBitmap(
                        bitmap,
                        (width * scale).toInt(),
                        (height * scale).toInt(),
                        true
                    )
                    BitmapDrawable(resources, scaled)
                } else {
                    it
                }
            } else {
                it
            }
            // mutate gives this drawable its own state, so the tint below does not recolor other
            // drawables that share its constant state.
            source.mutate()
        }
        val initialized2 = initialized?.apply { setTint(tintColor) }
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            initialized2,
            null
        )
    }
}
