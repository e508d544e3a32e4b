/*
 * Base class for a color space: subclasses supply luminance, per-component ranges, packing and
 * conversion, while the base checks its id and name on construction and builds equality, hashing
 * and text from id, name and model.
 */
package app.colorspace

import androidx.annotation.IntRange

abstract class ColorSpace(@IntRange(from = -1, to = 63) val id: Int, val model: Long, val name: String) {
    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun getMinValue(component: Int): Float

    open fun isWideGamut(): Boolean = false

    public abstract fun pack(r: Float, g: Float, b: Float): Long

    abstract fun transform(r: Float, g: Float, b: Float, a: Float, dstColorSpace: ColorSpace): Long

    /**
     * Construction throws IllegalArgumentException for an empty name or an id outside -1..63; for
     * example, id 64 is rejected.
     */
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of exactly the same runtime class can be equal, so a subclass instance
        // never equals a parent-class instance.
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        // Models are compared through Color.modelEquals rather than plain ==.
        if (!Color.modelEquals(model, other.model)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String = "$name (id=$id, model=${Color.modelToString(model)})"
}
