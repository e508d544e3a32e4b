package app.assets

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.M0_2
import java.io.FileNotFoundException
import java.net.URL

class UrlBytesDownloader(
    private val path: String,
    private val baseUrl: String
) {
    /**
     * baseUrl and path are joined with no separator added. A FileNotFoundException gets one retry,
     * and a second one propagates.
     */
    suspend fun download(): ByteArray {
        val url = baseUrl + path
        return try {
            M0_2.Q(URL(url))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            M0_2.Q(URL(url))
        }
    }
}
