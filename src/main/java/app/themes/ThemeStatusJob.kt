package app.themes

import com.jallania.applockpro.features.themes.data.model.ThemeModel

/**
 * Posts the download state for [model]: default themes and local themes post
 * [DefaultQualifier.instance]; a remote theme posts it only when
 * [ThemeFiles.findSavedThemes] returns nothing, otherwise [ThemeFetchState.instance].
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
            viewModel.downloadState.postValue(DefaultQualifier.instance)
            return
        } else if (theme.from == "LOCAL") {
            viewModel.downloadState.postValue(DefaultQualifier.instance)
            return
        }
        // A `from` value other than LOCAL or REMOTE posts nothing.
        if (theme.from == "REMOTE") {
            val savedThemes = ThemeFiles.findSavedThemes(viewModel.appContext, theme)
            if (savedThemes.size == 0) {
                viewModel.downloadState.postValue(DefaultQualifier.instance)
            } else
                viewModel.downloadState.postValue(ThemeFetchState.instance)
        }
    }
}
