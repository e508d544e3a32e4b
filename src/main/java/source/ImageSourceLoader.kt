/*
 * Turns a FileSource into loaded content by suspending until the matching fetcher for a URL, asset
 * or raw resource reports its result through a callback.
 */
package source

import android.content.Context
import lottie.loader.AssetLottieFetcher
import lottie.loader.NetworkLottieFetcher
import lottie.loader.RawResourceLottieFetcher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ImageSourceLoader {

    val ZIP_LOCAL_HEADER = byteArrayOf(0x50, 0x4B, 0x03, 0x04)

    /**
     * The fetcher's callback result is returned untyped as Any. Each callback must fire exactly
     * once, because resuming the same continuation a second time throws IllegalStateException.
     */
    suspend fun load(context: Context, source: FileSource): Any = when (source) {
        is UrlSource -> suspendCoroutine { continuation ->
            NetworkLottieFetcher(context, source.urlString).fetch { continuation.resume(it) }
        }

        is AssetSource -> suspendCoroutine { continuation ->
            AssetLottieFetcher(context, source.assetPath).fetch { continuation.resume(it) }
        }

        is ResourceId -> suspendCoroutine { continuation ->
            RawResourceLottieFetcher(
                context, source.resourceId
            ).fetch { continuation.resume(it) }
        }
    }
}
