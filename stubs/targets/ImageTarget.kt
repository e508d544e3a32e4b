// Stand-in for an internal interface of an ads SDK's image loader (not served): where a loaded
// bitmap goes.
package targets

import android.graphics.Bitmap

interface ImageTarget {
    fun onBitmap(bitmap: Bitmap)
}
