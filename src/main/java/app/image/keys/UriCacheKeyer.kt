/*
 * Coil keyer that turns Uri data into cache keys. android.resource URIs get the night-mode bits
 * appended, so light and dark variants of one resource cache separately.
 */
package app.image.keys

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyer : Keyer<Any> {

    override fun key(data: Any, fetchContext: Options): String {
        // Data that is not a Uri throws ClassCastException.
        val uri = data as Uri

        return if (uri.scheme == "android.resource") {
            // Only use the night mode flag the URI's scheme is 'android.resource'.
            val nightMode =
                fetchContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$uri-$nightMode"
        } else {
            // Other schemes key on the plain URI string.
            uri.toString()
        }
    }
}
