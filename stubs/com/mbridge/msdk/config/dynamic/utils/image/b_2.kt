// Stand-in for a Mintegral SDK image helper (not served): shows a loaded bitmap, puts a shape
// behind an image (androidx.room.CallbackRunnable cases 19 and 20).
package com.mbridge.msdk.config.dynamic.utils.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.mbridge.msdk.video.dynview.shape.a_2

object b_2 {
    @JvmStatic fun b(bitmaps: Array<Bitmap?>, view: ImageView) {
        view.setImageBitmap(bitmaps.firstOrNull())
    }

    @JvmStatic fun i(view: ImageView, shape: a_2?) {
        view.background = shape
    }
}
