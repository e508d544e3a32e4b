/*
 * Glide target whose behaviour depends on kind. Kind 0 makes a mutable copy of the loaded
 * drawable, caches it under the String key and hands it to the callback in holder. Any other kind
 * turns the drawable into a blurred 9:16 background for the ConstraintLayout in holder, with key
 * used as the Context.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lock.DrawableCache
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.blurry.Blurry

class DrawableTarget(
    val kind: Int,
    val key: Any,
    val holder: Any
) : CustomTarget<Any>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        when (kind) {
            else -> { applyPlaceholder(placeholder) }
        }
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        when (kind) {
            0 -> {
                val drawable = resource as Drawable
                @Suppress("UNCHECKED_CAST")
                val onReady = holder as (Drawable) -> Unit
                val cacheKey = key as String
                val originalDrawable = drawable
                // mutate gives the copy its own state, so changes to the cached drawable do not
                // reach drawables sharing the original constant state.
                val processedDrawable = originalDrawable.constantState
                    ?.newDrawable()
                    ?.mutate()

                if (processedDrawable != null) {
                    DrawableCache.putCachedDrawable(cacheKey, processedDrawable)
                }

                // A drawable with no constant state is passed on uncached.
                val finalDrawable = processedDrawable ?: originalDrawable

                onReady(finalDrawable)
            }
            else -> {
                val drawable = resource as Drawable
                val constraintLayout = holder as ConstraintLayout
                val context = key as Context
                try {
                    val imageView = ImageView(context)

                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    // A drawable without positive intrinsic size makes createBitmap throw, which
                    // ends in the fallback colour below.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)

                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height

                    // Crop to a centered 9:16 portrait frame.
                    var desiredWidth = bitmapWidth.toFloat()
                    var desiredHeight = bitmapHeight.toFloat()

                    // For 1200x2000, portraitHeight is about 2133 > 2000, so width drops by 75 to
                    // 1125 and height becomes 2000, with x = 37. For 1000x2000, width stays 1000
                    // and height becomes 1777. Landscape 1920x1080 gives width 607 and x = 656.
                    if (desiredHeight >= desiredWidth) {
                        val portraitHeight = desiredWidth * (16.0f / 9.0f)
                        if (portraitHeight > desiredHeight) {
                            desiredWidth -= (portraitHeight - desiredHeight) * (9.0f / 16.0f)
                        }
                        desiredHeight = desiredWidth * (16.0f / 9.0f)
                    } else {
                        desiredWidth = desiredHeight * (9.0f / 16.0f)
                    }

                    val x = (bitmapWidth - desiredWidth.toInt()) / 2
                    val output = Bitmap.createBitmap(bitmap, x, 0, desiredWidth.toInt(), desiredHeight.toInt())
                    val output1 = Bitmap.createBitmap(output.width, output.height, Bitmap.Config.ARGB_8888)
                    // Samples the centre, then points at 3/4 and 2/3, skipping pure black or
                    // transparent.
                    var col1 = output.getPixel(output.width / 2, output.height / 2)
                    if(col1 == Color.BLACK || col1 == Color.TRANSPARENT) {
                        col1 = output.getPixel(output.width*3 / 4, output.height*3/4)
                    }
                    if(col1 == Color.BLACK || col1 == Color.TRANSPARENT) {
                        col1 = output.getPixel(output.width*2 / 3, output.height*2/3)
                    }
                    val canvas2 = Canvas(output1)
                    // The crop is drawn over a solid fill of the sampled colour of the same size,
                    // so the fill shows only where the crop is transparent.
                    canvas2.drawColor(col1)
                    val blurry = Blurry.with(context).radius(7).sampling(7)

                    val outputWidth = output1.width
                    val outputHeight = output1.height
                    val config = output1.config ?: Bitmap.Config.ARGB_8888
                    val mutableBitmap = Bitmap.createBitmap(outputWidth, outputHeight, config)
                    val canvas3 = Canvas(mutableBitmap)
                    canvas3.drawBitmap(output1, Matrix(), null)
                    canvas3.drawBitmap(output, 0f, 0f, null)
                    // The blur works on the composed bitmap and is set on imageView.
                    blurry.from(mutableBitmap).into(imageView)
                    constraintLayout.background = imageView.drawable
                } catch (e: Exception) {
                    // Any failure leaves the layout with a fixed solid background instead.
                    constraintLayout.setBackgroundColor(Color.parseColor("#3db4cc"))
                    e.printStackTrace()
                }
            }
        }

    }

    private fun applyPlaceholder(placeholder: Drawable?){
        when (kind) {
            else -> {}
        }
    }
    private fun applyError(errorDrawable: Drawable){
        when (kind) {
            else -> {}
        }

    }
}
