// Stand-in for Compose ui-text's internal TypefaceRequest: the family, weight, style and
// synthesis one typeface is resolved for.
package fontfamily

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

data class TypefaceQuery(
    val family: FontFamily?,
    val weight: FontWeight,
    val style: FontStyle,
    val synthesis: FontSynthesis,
    val cacheKey: Any?,
)
