// Stand-in for an ads SDK native ad (not served): its video and its process callback.
package app.nativead

import android.net.Uri

open class NativeAdImpl(@JvmField val adProcessCallback: ProcessCallback) {
    @JvmField var videoUri: Uri? = null

    interface ProcessCallback {
        fun processClickVerified(clickData: Any?)
    }

    companion object {
        @JvmStatic
        fun onClickHandled(ad: NativeAdImpl) {
        }
    }
}
