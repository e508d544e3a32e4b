/*
 * Reads a Lottie file from the app's assets and picks its form by file name: paths ending in .json
 * or .lot are decoded as UTF-8 text into JsonSource, and any other path is read as raw bytes into
 * BinarySource.
 */
package lottie.loader

import android.content.Context
import app.dispatch2.LottieFetcher
import source.BinarySource
import source.ImageSource
import source.JsonSource

class AssetLottieFetcher(
    context: Context,
    private val assetPath: String
) : LottieFetcher(context) {

    override fun fetch(): ImageSource {
        // use closes the asset stream even if reading throws.
        context.assets.open(assetPath).use { stream ->
            return if (assetPath.endsWith(".json") || assetPath.endsWith(".lot")) {
                val json =
                    stream.reader(Charsets.UTF_8).readText()
                JsonSource(json)
            } else {
                val bytes = stream.readBytes()
                BinarySource(bytes)
            }
        }
    }
}
