/*
 * Holds the download manager and a request channel, and exposes one flow merging that channel with
 * the receiver's completion events.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import app.data.RequestWrapper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow

class DownloadRepository(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    receiver: DownloadCompleteReceiver
) {
    /**
     * This is internal so that RemoveDownloadCoroutine can report removed downloads here.
     */
    internal val _events = Channel<RequestWrapper>()
    val events = merge(_events.receiveAsFlow(), receiver.events)
    internal val downloadManager = context.getSystemService(DownloadManager::class.java)

    companion object {
        // One minute, 60000 ms, is how long RemoveDownloadCoroutine waits before checking a
        // download.
        internal val TIMEOUT_MS = TimeUnit.MINUTES.toMillis(1L)
    }
}
