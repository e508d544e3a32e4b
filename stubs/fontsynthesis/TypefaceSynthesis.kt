// Stand-in for Compose ui-text's internal FontSynthesis.synthesizeTypeface (API 28 form): fakes
// bold and italic on a loaded typeface when the font lacks the requested weight or style.
package fontsynthesis

import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

object TypefaceSynthesis {
    fun apply(synthesis: FontSynthesis, typeface: Any?, font: Font, weight: FontWeight, style: FontStyle): Any? {
        if (typeface !is Typeface) return typeface
        val weightOn = synthesis == FontSynthesis.All || synthesis == FontSynthesis.Weight
        val styleOn = synthesis == FontSynthesis.All || synthesis == FontSynthesis.Style
        val bold = FontWeight.W600
        val synthesizeWeight = weightOn && font.weight != weight && weight >= bold && font.weight < bold
        val synthesizeStyle = styleOn && style != font.style
        if (!synthesizeWeight && !synthesizeStyle) return typeface
        val finalWeight = if (synthesizeWeight) weight.weight else font.weight.weight
        val italic = if (synthesizeStyle) style == FontStyle.Italic else font.style == FontStyle.Italic
        return Typeface.create(typeface, finalWeight, italic)
    }
}
