/*
 * Gives a square size equal to the display's longer side, so the result is large enough in either
 * orientation.
 */
package app.size

import android.content.Context
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import kotlin.math.max

internal class ContextSizeResolver(
    private val context: Context
) : SizeResolver {

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        val widthPx = metrics.widthPixels
        val heightPx = metrics.heightPixels
        // Example: a 1080×2400 display gives 2400×2400.
        val size = Dimension(max(widthPx, heightPx))
        return Size(size, size)
    }

    /**
     * Resolvers built on the same context compare equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ContextSizeResolver&&
                context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
