/*
 * Converts an input model into the form a loader can open, with the conversion picked by `kind`.
 * Kind 0 wraps a byte array, kind 1 turns a file URI or a scheme-less absolute path into a `File`,
 * and kind 2 takes a `MediaItem`'s URI. Kinds 3 and 4 build `android.resource` URIs from a
 * resource id. Any other kind parses a string as a URI. Several branches return null when the
 * input does not fit their form.
 */
package app.fetch

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.collections.CollectionUtils
import app.media.MediaItem
import app.options.FetchContext
import app.text.StringUtils
import app.uri.UriUtils
import java.io.File
import java.nio.ByteBuffer

/**
 * `kind` is fixed at construction, so each instance always takes the same branch of `load`; the
 * input must have the type that branch casts to, or the cast throws.
 */
class ModelFetcher(@JvmField val kind: Int) {

    fun load(input: Any?, fetchContext: FetchContext): Any? {
        return when (kind) {
            // `ByteBuffer.wrap` shares the array instead of copying it, so later writes to the
            // array show through the buffer.
            0 -> ByteBuffer.wrap(input as ByteArray)
            1 -> {
                val uri = input as Uri
                if (UriUtils.isSpecial(uri)) {
                    null
                } else {
                    val uriScheme = uri.scheme
                    when {
                        // Any scheme other than "file", such as "content" or "http", is left for
                        // other fetchers by returning null.
                        uriScheme != null && uriScheme != "file" -> null
                        // The path must start with '/'. A null path is treated as empty, so it
                        // yields null.
                        !(uri.path ?: "").startsWith('/') -> null
                        // A bare "/" passes the slash check but has no path segments, so it is
                        // rejected here.
                        CollectionUtils.firstOrNull(uri.pathSegments) == null -> null
                        else -> {
                            // With no scheme, `toString` is the raw path, for example
                            // "/data/x.png", so it names the same file as `path`.
                            when (uri.scheme) {
                                "file" -> uri.path?.let { File(it) }
                                else -> File(uri.toString())
                            }
                        }
                    }
                }
            }
            2 -> (input as MediaItem).uri
            3 -> {
                val context = fetchContext.context
                val resId = (input as Number).toInt()
                try {
                    // The lookup only confirms that the id exists in this app; an unknown id
                    // throws `NotFoundException`, which maps to null.
                    context.resources.getResourceEntryName(resId) ?: return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
            }
            4 -> {
                val uri = input as Uri
                if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE
                    || uri.authority.isNullOrBlank()
                    || uri.pathSegments.size != 2
                ) {
                    null
                } else {
                    val packageName = uri.authority ?: ""
                    val pm = fetchContext.context.packageManager
                    val res = pm.getResourcesForApplication(packageName)

                    val type = uri.pathSegments[0]
                    val name = uri.pathSegments[1]
                    val id = res.getIdentifier(name, type, packageName)
                    if (id == 0) {
                        error("Invalid android.resource URI: $uri")
                    }
                    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
                }
            }
            else -> Uri.parse(input as String)
        }
    }
}
