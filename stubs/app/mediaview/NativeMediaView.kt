// Stand-in for an ads SDK native media view (not served): its status, pending load and ad data.
package app.mediaview

open class NativeMediaView {
    @JvmField var pendingLoad = false
    @JvmField var nativeMediaData: Any? = null
    @JvmField var status = 0

    open fun updateStatus(status: Int) {
        this.status = status
    }

    open fun onMediaReady() {
    }
}
