// Stand-in for an ads SDK UI helper (not served): runs work on the main thread and picks the
// context a dialog is shown in.
package uiutils

import android.content.Context
import android.os.Handler
import android.os.Looper

object UiUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    @JvmStatic
    fun findDialogContext(context: Context, fallback: Context?): Context = context
}
