/*
 * A value holding a width and a height Dimension. Two instances are equal when both fields match,
 * and the hash combines both fields.
 */
package app.size

import coil.size.Dimension

internal class Size(
    val width: Dimension,

    val height: Dimension
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // The multiply-by-31 step makes swapped width and height usually hash differently.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {


        /**
         * Both dimensions are Undefined.
         */
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
