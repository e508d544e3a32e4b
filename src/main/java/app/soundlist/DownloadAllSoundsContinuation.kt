package app.soundlist

import app.config.AppConfig
import app.download.DownloadStatus
import app.util2.FileDownloadBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Marks the sound at [position] as downloading and fetches [url] into the adapter's sound folder
 * on the IO dispatcher.
 */
fun fetchSoundBlock(adapter: SoundAdapter, position: Int, url: String): suspend CoroutineScope.() -> Unit = {
    adapter.sounds[position].isDownload = DownloadStatus.DOWNLOADING
    adapter.notifyItemChanged(position)
    val rootFile = adapter.rootFile
    val source = AppConfig.soundBaseUrl
    val file = File(rootFile, url.substringAfterLast("/"))
    file.parentFile?.mkdirs()
    withContext(Dispatchers.IO, FileDownloadBlock(url, source, file, null) as suspend CoroutineScope.() -> Any?)
}

/**
 * Runs the download in a child job, waits for it, then finishes up on the main dispatcher.
 */
fun downloadSoundBlock(adapter: SoundAdapter, position: Int, url: String): suspend CoroutineScope.() -> Unit = {
    val job = launch(block = fetchSoundBlock(adapter, position, url))
    job.join()
    withContext(Dispatchers.Main, DownloadFinishedBlock(adapter, position, null) as suspend CoroutineScope.() -> Any?)
}
