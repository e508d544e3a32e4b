// Stand-in for Compose ui-text's internal PlatformTypefaces (API 28 form): the platform typeface
// for a generic family name, or the default one, at a weight and style; and a loaded family's
// platform typeface, read through the library's internal AndroidTypeface by reflection.
package fontfamily

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

class PlatformTypefaceFactory {
    fun createDefault(weight: FontWeight, style: FontStyle): Typeface = create(null, weight, style)

    fun createNamed(family: GenericFontFamily, weight: FontWeight, style: FontStyle): Typeface =
        create(family.name, weight, style)

    fun createLoaded(typeface: androidx.compose.ui.text.font.Typeface, weight: FontWeight, style: FontStyle, synthesis: FontSynthesis): Typeface {
        val synthesisValue = FontSynthesis::class.java.getMethod("unbox-impl").invoke(synthesis) as Int
        return typeface.javaClass.getMethod("getNativeTypeface-PYhJU0U", FontWeight::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .invoke(typeface, weight, style.value, synthesisValue) as Typeface
    }

    private fun create(familyName: String?, weight: FontWeight, style: FontStyle): Typeface {
        if (style == FontStyle.Normal && weight == FontWeight.Normal && familyName.isNullOrEmpty()) {
            return Typeface.DEFAULT
        }
        val family = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
        return Typeface.create(family, weight.weight, style == FontStyle.Italic)
    }
}
