package app.themes

import app.assets.AssetDownloadTask
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ThemeAssetDownloader(
    private val url: String,
    private val targetDir: File
) {

    suspend fun download(): Any? {
        val location = AppConfig.assetsUrl

        // The file name is the part of url after its last "/", resolved under targetDir.
        val file = File(targetDir, url.substringAfterLast("/"))
        // Missing parent directories are created before the download task writes.
        file.parentFile?.mkdirs()

        return withContext(Dispatchers.IO) { AssetDownloadTask(url, location, file).run(this) }
    }
}
