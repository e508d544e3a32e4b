// Stand-ins for Compose ui-text's internal AsyncTypefaceCache.AsyncTypefaceResult (a cached load
// result; null when the load failed) and AsyncTypefaceCache.Key (the font it was loaded for).
package fontfamily

import androidx.compose.ui.text.font.Font

class CachedTypeface(val value: Any?)

data class FontCacheKey(val font: Font)
