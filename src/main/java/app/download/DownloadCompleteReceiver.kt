/*
 * Handles download-completion broadcasts by looking up the download whose id the intent carries
 * and splitting its stored title into a title part and a url part. It emits a RequestWrapper on a
 * channel exposed as events. A successful download whose file exists yields a FileRequestData, any
 * other status yields a plain RequestData, and a successful download with no file emits nothing.
 * Each send runs in its own coroutine in the given scope and suspends until a collector of events
 * takes it.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Environment
import app.data.RequestWrapper
import app.request.FileRequestData
import app.request.RequestData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DownloadCompleteReceiver(private val coroutineScope: CoroutineScope) : BroadcastReceiver() {
    private lateinit var downloadManager: DownloadManager
    private var receiverRegistered = false
    private val _events = Channel<RequestWrapper>()
    internal val events = _events.receiveAsFlow()

    override fun onReceive(context: Context, intent: Intent?) {
        downloadManager = context.getSystemService(DownloadManager::class.java)!!
        intent?.let { data ->
            val downloadId = data.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndex("status"))
                    val downloadTitle = cursor.getString(cursor.getColumnIndex("title"))
                    cursor.close()
                    // For a title "a_b_c.pdf" the title becomes "b" and the url below becomes "c";
                    // sanitizeFileName turns it into "a.pdf".
                    val title = downloadTitle.substringBeforeLast("_").substringAfterLast("_")
                    val url = downloadTitle.substringAfterLast("_").substringBeforeLast(".")

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // The file is looked for under the full stored title in the app's external
                        // documents directory, not under the sanitized name.
                        val file = File(
                            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                            downloadTitle
                        ).takeIf { it.exists() }

                        file?.let {
                            coroutineScope.launch {
                                _events.send(
                                    RequestWrapper(
                                        FileRequestData(it, sanitizeFileName(downloadTitle), title, url)
                                    )
                                )
                            }
                        }
                    } else {
                        coroutineScope.launch {
                            _events.send(
                                RequestWrapper(RequestData(sanitizeFileName(downloadTitle), title, url))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the last two underscore-separated parts of a file name while keeping its extension.
     *
     * @param name The original file name.
     * @return The name up to its second-to-last underscore, followed by "." and the extension.
     */
    private fun sanitizeFileName(name: String): String {
        // Without a dot, substringAfterLast returns the whole name, so the name itself becomes the
        // extension.
        val extension = name
            .substringAfterLast(".")

        // With no underscore, substringBeforeLast leaves the name unchanged, so "x.pdf" becomes
        // "x.pdf.pdf".
        return name.substringBeforeLast("_").substringBeforeLast("_") + "." + extension
    }
}
