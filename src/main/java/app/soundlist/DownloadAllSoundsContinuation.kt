package app.soundlist

import app.config.AppConfig
import app.assets.AssetDownloadTask
import download.DownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Marks the sound at [position] as downloading (on the main thread) and fetches [url] into the adapter's sound folder
 * on the IO dispatcher.
 */
fun fetchSoundBlock(adapter: SoundAdapter, position: Int, url: String): suspend CoroutineScope.() -> Unit = {
    // The row shows its progress bar; views change on the main thread only.
    withContext(Dispatchers.Main) {
        adapter.sounds[position].isDownload = DownloadStatus.DOWNLOADING
        adapter.notifyItemChanged(position)
    }
    val rootFile = adapter.rootFile
    val source = AppConfig.soundBaseUrl
    val file = File(rootFile, url.substringAfterLast("/"))
    file.parentFile?.mkdirs()
    withContext(Dispatchers.IO) { AssetDownloadTask(url, source, file).run(this) }
}

/**
 * Runs the download in a child job, waits for it, then finishes up on the main dispatcher.
 */
fun downloadSoundBlock(adapter: SoundAdapter, position: Int, url: String): suspend CoroutineScope.() -> Unit = {
    val job = launch(block = fetchSoundBlock(adapter, position, url))
    job.join()
    withContext(Dispatchers.Main) {
        // The file is in place: the row drops its progress bar.
        adapter.sounds[position].isDownload = DownloadStatus.DOWNLOADED
        adapter.notifyItemChanged(position)
    }
}
