package app.themes

import com.jallania.applockpro.features.themes.data.model.ThemeModel

/**
 * Posts the download state for [model]: default themes and local themes post
 * [ThemeLoadedState]; a remote theme posts it only when
 * [ThemeAssetHelper.collectAssets] returns nothing, otherwise [ThemeFetchState].
 */
internal class ThemeStatusJob(
    private val model: ThemeModel,
    private val viewModel: ThemeViewModel,
) {
    fun run() {
        val theme = model
        // Default ids are checked before `from`, so they post the ready state whatever their
        // source.
        if (theme.theme.theme_id == "DEFAULT_PATTERN" ||
            theme.theme.theme_id == "DEFAULT_KNOCK_CODE" ||
            theme.theme.theme_id == "DEFAULT_PIN"
        ) {
            viewModel.downloadState.postValue(ThemeLoadedState)
            return
        } else if (theme.from == "LOCAL") {
            viewModel.downloadState.postValue(ThemeLoadedState)
            return
        }
        // A `from` value other than LOCAL or REMOTE posts nothing.
        if (theme.from == "REMOTE") {
            val savedThemes = ThemeAssetHelper.collectAssets(viewModel.appContext, theme)
            if (savedThemes.size == 0) {
                viewModel.downloadState.postValue(ThemeLoadedState)
            } else
                viewModel.downloadState.postValue(ThemeFetchState)
        }
    }
}
