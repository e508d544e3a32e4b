/*
 * Converts font sizes between sp and dp using two paired tables, where entry i of fromSpValues
 * matches entry i of toDpValues. Both directions call the same interpolate function with the
 * tables swapped. Equality, hashing and toString use array contents rather than array identity.
 */
package font.scale

import math.interpolate

internal class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : FontScaler {
    init {
        // Tables that are empty or of different lengths throw IllegalArgumentException at
        // construction, so every sp entry has a dp partner.
        require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun spToDp(sp: Float): Float {
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun dpToSp(dp: Float): Float {
        return interpolate(dp, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        // contentEquals makes two converters built from separate arrays with the same values
        // compare equal.
        return (fromSpValues.contentEquals(other.fromSpValues)
                && toDpValues.contentEquals(other.toDpValues))
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        val fromSp = fromSpValues.contentToString()
        val toDp = toDpValues.contentToString()
        return "FontScaleConverter{fromSpValues=$fromSp, toDpValues=$toDp}"
    }
}
