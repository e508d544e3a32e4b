/*
 * Sends a PixelCopy completion to one of two static helpers chosen by kind. The two stored objects
 * are cast and passed along with the copy result code.
 */
package app.dispatch6

import android.graphics.Bitmap
import android.view.PixelCopy
import com.inmobi.media.Hg_2
import com.vungle.ads.internal.util.j_2

class PixelCopyListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : PixelCopy.OnPixelCopyFinishedListener {

    @Suppress("UNCHECKED_CAST")
    override fun onPixelCopyFinished(result: Int) {
        when (kind) {

            0 -> Hg_2.a(first as kotlin.jvm.internal.Ref.BooleanRef?, second as Hg_2?, result)

            else -> j_2.a(first as Function1<Any?, Any?>?, second as Bitmap?, result)
        }
    }
}
