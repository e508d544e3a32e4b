/*
 * Runs as a suspend call that checks one download's status once after a fixed wait.
 */
package app.download

import android.app.DownloadManager
import app.data.RequestWrapper
import app.request.RequestData
import kotlinx.coroutines.delay

/**
 * After [DownloadRepository.TIMEOUT_MS], removes the download if it has neither
 * succeeded nor started running, and reports it on the repository's channel.
 */
class RemoveDownloadCoroutine internal constructor(
    private val receiver: DownloadRepository,
    private val downloadId: Long,
    private val fileName: String,
    private val title: String,
    private val url: String,
) {

    /**
     * The status is read only once, after the wait, so a download that stalls later is not removed
     * by this call.
     */
    suspend operator fun invoke() {
        delay(DownloadRepository.TIMEOUT_MS)
        val downloadManager = receiver.downloadManager
        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
        cursor.use { cursor ->
            if (cursor.moveToFirst()) {
                val currentStatus = cursor.getInt(cursor.getColumnIndex("status"))
                cursor.close()
                if (currentStatus != 8 && currentStatus != 2) {
                    downloadManager.remove(downloadId)
                    // The send suspends until a collector of the repository's merged events takes
                    // it.
                    receiver._events.send(RequestWrapper(RequestData(fileName, title, url)))
                }
            }
        }
    }
}
