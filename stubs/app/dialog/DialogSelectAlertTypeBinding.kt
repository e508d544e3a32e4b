// Stand-in for Play Core's SplitCompat ingestion callback (not served): once the split files are
// ingested, the session state goes on to the registry's listeners.
package app.dialog

import android.content.Context
import android.content.Intent
import app.chat.util.SplitInstallListener
import app.chat.util.SplitInstallResult

class DialogSelectAlertTypeBinding(
    val listener: SplitInstallListener,
    val state: SplitInstallResult,
    val intent: Intent,
    val context: Context?,
) {
    fun onIngested() = listener.notifyListeners(state)
}
