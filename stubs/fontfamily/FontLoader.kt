// Stand-in for Compose ui-text's internal PlatformFontLoader: loads a font's platform typeface,
// blocking or suspending.
package fontfamily

import androidx.compose.ui.text.font.Font

interface FontLoader {
    fun loadBlocking(font: Font): Any?

    suspend fun awaitLoad(font: Font): Any?
}
