// Stand-in for Play Core's split-install listener registry (not served): its logger and the
// hand-over of a session state to the registered listeners.
package app.chat.util

import android.util.Log

open class SplitInstallListenerRegistry {
    val logger = Logger()
    val listeners = mutableSetOf<(SplitInstallSessionState) -> Unit>()

    fun notifyListeners(state: SplitInstallSessionState) {
        for (listener in listeners.toList()) listener(state)
    }

    class Logger {
        fun info(format: String, vararg args: Any?) {
            Log.i("SplitInstallListener", String.format(format, *args))
        }
    }
}
