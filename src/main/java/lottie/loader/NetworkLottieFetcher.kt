/*
 * Downloads a Lottie file with OkHttp and caches it in the app cache directory under a name built
 * from the URL's hash code. A cached file is returned without touching the network. Otherwise the
 * first bytes of the response are checked against the ZIP local header to choose between a .bytes
 * file with BinarySource and a .json file with JsonSource. A non-success status throws
 * IOException.
 */
package lottie.loader

import android.content.Context
import app.dispatch2.LottieFetcher
import app.file.FileNameFormatter
import source.BinarySource
import source.ImageSource
import source.ImageSourceLoader
import source.JsonSource
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class NetworkLottieFetcher(
    context: Context,
    private val url: String
) : LottieFetcher(context) {

    /**
     * Each fetcher builds its own OkHttpClient, so separate instances do not share a connection
     * pool.
     */
    private val client = OkHttpClient()

    override fun fetch(): ImageSource {
        // Prueba cache local
        val cached = if (url.endsWith(".json")) {
            val file = File(context.cacheDir, FileNameFormatter.format(url.hashCode(), ".json"))
            if (file.exists()) JsonSource(file.readText()) else null
        } else {
            val file = File(context.cacheDir, FileNameFormatter.format(url.hashCode(), ".bytes"))
            if (file.exists()) BinarySource(file.readBytes()) else null
        }
        if (cached is JsonSource) return cached
        if (cached is BinarySource) return cached

        val request = Request.Builder().url(url).build()
        // execute blocks the calling thread, which is why loadComposition calls fetch on the IO
        // dispatcher.
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("[NetworkLoader]: Failed to download file: $url")
        }
        val body = response.body
        if (body != null && body.source()?.let { source ->
                val header = ImageSourceLoader.ZIP_LOCAL_HEADER
                try {
                    // peek reads ahead without consuming, so the whole body is still there for
                    // bytes() or string(). A mismatch in the first four bytes, a body shorter than
                    // four bytes or any thrown exception counts as not binary.
                    val buffer = source.peek()
                    for (i in 0 until 4) {
                        if (buffer.readByte() != header[i]) return@let false
                    }
                    buffer.close()
                    true
                } catch (_: NoSuchMethodError) {
                    false
                } catch (_: Exception) {
                    false
                }
            } == true) {
            // Binary bodies are written to the .bytes cache file before they are returned.
            val bytes = body.bytes() ?: throw IOException("Response body is null: $url")
            File(context.cacheDir, FileNameFormatter.format(url.hashCode(), ".bytes")).outputStream().use { it.write(bytes) }
            return BinarySource(bytes)
        } else {
            // Text bodies are cached as a .json file, and a null body throws IOException.
            val json = body?.string() ?: throw IOException("Response body is null: $url")
            File(context.cacheDir, FileNameFormatter.format(url.hashCode(), ".json")).writeText(json)
            return JsonSource(json)
        }
    }
}
