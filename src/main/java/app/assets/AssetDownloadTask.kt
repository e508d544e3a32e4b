/*
 * Downloads baseUrl plus path and writes the bytes to a file by running the download and the save
 * as two async children of the caller's scope.
 */
package app.assets

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AssetDownloadTask(
    private val path: String,
    private val baseUrl: String,
    private val file: File
) {
    suspend fun run(coroutineScope: CoroutineScope): File? {
        val bytesDeferred = coroutineScope.async {
            UrlBytesDownloader(path, baseUrl).download()
        }

        return coroutineScope.async {
            ByteFileSaver(bytesDeferred, file).save()
        }.await()
    }
}
