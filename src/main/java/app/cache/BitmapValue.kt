/*
 * Pairs a bitmap with an untyped extras map for the cache layer.
 */
package app.cache

import android.graphics.Bitmap

/**
 * Cache Layer
 */
data class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
