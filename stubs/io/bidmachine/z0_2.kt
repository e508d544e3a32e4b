// Stand-in for an R8-merged static holder under the ads SDK's package; s0 turns a packed integer
// size (width high, height low) into a packed float size.
package io.bidmachine

object z0_2 {
    @JvmStatic
    fun s0(size: Long): Long {
        val w = (size shr 32).toInt().toFloat()
        val h = size.toInt().toFloat()
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }
}
