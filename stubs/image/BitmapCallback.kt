// Stand-in for an internal interface of an ads SDK's image loader (not served): told when a
// bitmap has loaded.
package image

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapLoaded(bitmap: Bitmap)
}
