// Stand-in for AndroidX core's ContentInfoCompat builder interface (package-private in the served
// jar): sets a content's flags, extras and link, and builds it.
package app.content

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

interface ContentBuilder {
    fun build(): ContentInfoCompat

    fun setFlags(flags: Int)

    fun setExtras(extras: Bundle?)

    fun setLinkUri(uri: Uri?)
}
