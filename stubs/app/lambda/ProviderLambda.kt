// Stand-in for an R8-merged provider lambda of library code (device location for the ads SDK,
// the image decoder's cache-directory source): kind 4 gives the target context's cache directory,
// made if missing; no location provider is available here, so other kinds yield null.
package app.lambda

import android.content.Context

class ProviderLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> (target as Context).cacheDir.apply { mkdirs() }
        else -> null
    }
}
