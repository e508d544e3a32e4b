/*
 * Always returns the size it was built with. Equality and hash follow that size, so resolvers with
 * equal sizes compare equal.
 */
package app.size

import coil.size.Size
import coil.size.SizeResolver

internal class FixedSizeResolver(
    private val size: Size
) : SizeResolver {

    override suspend fun size() = size

    override fun equals(other: Any?): Boolean {
        return this === other || other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
