/*
 * Reads the whole resource at baseUrl joined with path into memory. A FileNotFoundException is
 * printed and the read is tried once more.
 */
package app.assets

import java.io.FileNotFoundException
import java.net.URL

class UrlBytesDownloader(
    private val path: String,
    private val baseUrl: String
) {
    suspend fun download(): ByteArray {
        val url = baseUrl + path
        return try {
            URL(url).readBytes()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            URL(url).readBytes()
        }
    }
}
