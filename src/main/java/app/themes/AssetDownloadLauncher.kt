/*
 * Runs one AssetFileDownloader for url into targetDir in a child coroutine of the receiver scope
 * and suspends until that download's result is returned.
 */
package app.themes

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AssetDownloadLauncher(
    private val url: String,
    private val targetDir: File
) {
    suspend fun CoroutineScope.launchAndJoin(): Any? {
        val downloadJob = async {
            AssetFileDownloader(url, targetDir).download()
        }
        return downloadJob.await()
    }
}
