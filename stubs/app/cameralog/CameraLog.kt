// Stand-ins for CameraView internals (not public in the served jar): its logger and the task that
// hands one event to the camera callbacks.
package app.cameralog

import android.util.Log

object EventLogger {
    @JvmStatic
    fun log(level: Int, parts: Array<Any?>) {
        Log.d("CameraView", parts.joinToString(" "))
    }
}

class CallbackTask(@JvmField val callbacks: Any?, @JvmField val event: Int, @JvmField val kind: Byte) : Runnable {
    override fun run() {
    }
}
