package app.themes

import com.jallania.applockpro.features.themes.data.model.ThemeModel

/**
 * A tapped theme of a category's list becomes the view model's selected theme, which the preview
 * opened next reads. The first argument is the unused position of the compiled lambda's
 * continuation.
 */
class ThemesViewModelLoadCoroutine(
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val model: ThemeModel,
    private val viewModel: ThemeViewModel,
) {
    suspend operator fun invoke() {
        viewModel.selectedTheme.value = model
    }
}
