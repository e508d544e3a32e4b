/*
 * Reads float attributes from a vector resource's TypedArray and folds each array's
 * changing-configuration flags into config. readFloat consults the XML parser first, so an absent
 * attribute yields the default even if the TypedArray holds a value.
 */
package drawable.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import res.XmlAttributes
import shared.DataHolder

internal data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0,
) {

    /**
     * buffer is declared in the class body, so the data class's equals, hashCode and copy use only
     * xmlParser and config.
     */
    val buffer = DataHolder(6, false).apply {
        values = FloatArray(64)
    }

    fun readFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        val value = when {
            XmlAttributes.hasAttribute(name, xmlParser) -> array.getFloat(index, defaultValue)
            else -> defaultValue
        }
        // Runs whether or not the attribute exists, so config covers every array read.
        addConfigChanges(array.changingConfigurations)
        return value
    }

    fun addConfigChanges(changingConfigurations: Int) {
        // Flags accumulate by bitwise OR and are not cleared here, so 0x1 followed by 0x4 leaves
        // 0x5.
        config = config or changingConfigurations
    }
}
