/*
 * Reads a raw resource fully into memory and picks its form by content, not by name: a body of at
 * least four bytes that starts with ZIP_LOCAL_HEADER becomes BinarySource, and anything else is
 * decoded as UTF-8 into JsonSource.
 */
package lottie.loader

import android.content.Context
import androidx.annotation.RawRes
import app.dispatch2.LottieFetcher
import source.BinarySource
import source.ImageSource
import source.ImageSourceLoader
import source.JsonSource

class RawResourceLottieFetcher(
    context: Context,
    @RawRes private val rawResId: Int
) : LottieFetcher(context) {

    override fun fetch(): ImageSource {
        context.resources.openRawResource(rawResId).use { input ->
            val bytes = input.readBytes()
            val isBinary = try {
                // The size check keeps short files from indexing past the array; for example, a
                // three-byte resource is treated as JSON.
                bytes.size >= 4 &&
                    (0 until 4).all { bytes[it] == ImageSourceLoader.ZIP_LOCAL_HEADER[it] }
            } catch (_: Exception) {
                false
            }
            return if (isBinary) {
                BinarySource(bytes)
            } else {
                JsonSource(bytes.toString(Charsets.UTF_8))
            }
        }
    }
}
