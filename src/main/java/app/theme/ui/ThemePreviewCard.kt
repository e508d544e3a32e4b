/*
 * Shows a theme preview in a Card that crossfades whenever the mode, theme type, password type or
 * revision changes. Each state is drawn through a SwitchLambda over the theme loader.
 */
package app.theme.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.currentComposer
import app.dispatch3.SwitchLambda
import app.secure.ThemeDataManager as ThemeLoader
import model.ThemeMode

@Composable
fun ThemePreviewCard(mode: ThemeMode, themeType: String, passwordType: String, themeRevision: String?, themeLoader: ThemeLoader) {
    Card {
        // A new key with equal fields compares equal, so recomposing with the same values does not
        // restart the crossfade.
        val key = PreviewKey(mode, themeType, passwordType, themeRevision)
        Crossfade(
            targetState = key,
            modifier = Modifier.fillMaxSize(),
            label = "theme-preview",
            content = { (SwitchLambda(themeLoader, 4) as (Any?, Any?, Any?) -> Any?).invoke(it, currentComposer, 0) }
        )
    }
}
