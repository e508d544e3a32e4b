package app.theme.callbacks

import com.jallania.applockpro.features.themes.data.model.ThemeModel
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.themes.ThemeStatusJob

suspend fun applyTheme(
    fragment: ThemePreviewDialogFragment,
    theme: ThemeModel
) {
    val viewModel = fragment.normalViewModel
    // ThemeStatusJob runs on the Default dispatcher, and applyTheme suspends until it finishes.
    withContext(Dispatchers.Default) { ThemeStatusJob(theme, viewModel).run() }
}
