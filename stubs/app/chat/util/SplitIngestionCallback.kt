// Stand-in for Play Core's SplitCompat ingestion callback (not served): once the split files are
// ingested, the session state goes on to the registry's listeners.
package app.chat.util

import android.content.Context
import android.content.Intent

class SplitIngestionCallback(
    val listener: SplitInstallListenerRegistry,
    val state: SplitInstallSessionState,
    val intent: Intent,
    val context: Context?,
) {
    fun onIngested() = listener.notifyListeners(state)
}
