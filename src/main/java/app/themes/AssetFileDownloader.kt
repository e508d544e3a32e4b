package app.themes

import app.assets.AssetDownloadTask
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AssetFileDownloader(
    private val url: String,
    private val targetDir: File
) {
    suspend fun download(): Any? {
        val location = AppConfig.assetsUrl

        // The local file is named by the part of url after its last "/" and placed under
        // targetDir.
        val file = File(targetDir, url.substringAfterLast("/"))
        // Parent directories are created before the task writes the file.
        file.parentFile?.mkdirs()

        return withContext(Dispatchers.IO) { AssetDownloadTask(url, location, file).run(this) }
    }
}
