// Stand-in for an internal helper of an ads SDK (not served): parses a link and recycles bitmaps.
package util

import android.graphics.Bitmap
import android.net.Uri

object AndroidUtils {
    @JvmStatic
    fun parseUri(url: String?): Uri = Uri.parse(url ?: "")

    @JvmStatic
    fun recycle(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
