package app.theme.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import loaders.ThemeLoader
import themes.ThemeMode

@Composable
fun ThemePreviewCard(mode: ThemeMode, themeType: String, passwordType: String, themeRevision: String?, themeLoader: ThemeLoader) {
    Card {
        // Rebuilt on every recomposition, yet equal unless one of the four values changed.
        val key = PreviewKey(mode, themeType, passwordType, themeRevision)
        ThemeCard(
            key = key,
            modifier = Modifier.fillMaxSize(),
            label = "theme-preview",
            content = { selector(themeLoader) }
        )
    }
}
