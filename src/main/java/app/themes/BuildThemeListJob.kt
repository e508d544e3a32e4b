/*
 * Builds the theme browser's row list by walking every category and entry in ThemeCache and
 * keeping only entries whose key matches an id from the view model's theme wrappers. Each kept row
 * is flagged as earned when its id is among the downloaded ids. It is flagged as selected
 * according to the current theme type. The whole list is posted once, after all loops finish.
 */
package app.themes

import app.cache.ThemeCache
import app.theme.callbacks.ThemeSourceFromRemote
import com.jallania.applockpro.features.themes.data.model.ThemeModel

/**
 * Assembles [ThemeModel] rows for the theme browser by intersecting [ThemeCache] with the theme ids
 * exposed by [ThemeViewModel.getThemeWrappers], marks installed themes, current selection, and finally
 * publishes the list through [ThemeViewModel.getErrorEvent] via [ThemeSourceFromRemote].
 */
internal class BuildThemeListJob(
    private val viewModel: ThemeViewModel,
) {
    fun run() {
        val themeModels = viewModel.themeWrappers
        val themeToDisplayList = ArrayList<ThemeModel>()
        val storedThemeList = viewModel.settingsDataManager.downloadedThemeIds
        val themeCategories = ThemeCache.themes.keys

        val themes = themeCategories.iterator()
        while (themes.hasNext()) {
            val categories = themes.next()
            // The category key comes from this same map's key set, so the lookup finds a value
            // unless the map changes during the walk.
            val themeList = ThemeCache.themes[categories]!!.entries
            for (entry in themeList) {
                // Each matching wrapper id adds a row, so an id repeated in themeWrappers yields
                // duplicate rows.
                for (themeId in themeModels) {
                    if (entry.key == themeId) {
                        val model = ThemeModel(
                            categories,
                            entry.value,
                            isEarned = storedThemeList.contains(themeId)
                        )
                        // Only these two theme types set selected; any other type leaves each
                        // row's selected at its constructor default.
                        if (viewModel.themeDataManager.getThemeType() == "THEME_TYPE_NORMAL") {
                            val normalTheme = viewModel.themeDataManager.getNormalTheme()
                            // If getNormalTheme returns null, the nullable equals compares null
                            // with theme_id, so no row with a non-null id is selected.
                            model.selected = normalTheme?.id.equals(
                                model.theme.theme_id,
                                false
                            )
                        } else if (viewModel.themeDataManager.getThemeType() == "THEME_TYPE_DEFAULT") {
                            val type = viewModel.settingsDataManager.passwordType
                            // For example, TYPE_PIN_6_DIGIT maps to DEFAULT_PIN, so all three PIN
                            // variants select the same default row.
                            val defaultThemeId = when (type) {
                                "TYPE_PATTERN" -> "DEFAULT_PATTERN"
                                "TYPE_KNOCK" -> "DEFAULT_KNOCK_CODE"
                                "TYPE_PIN" -> "DEFAULT_PIN"
                                "TYPE_PIN_4_DIGIT" -> "DEFAULT_PIN"
                                "TYPE_PIN_6_DIGIT" -> "DEFAULT_PIN"
                                else -> ""
                            }
                            model.selected = (defaultThemeId == model.theme.theme_id)
                        }
                        themeToDisplayList.add(model)
                    }
                }
            }
        }
        val themeSource = ThemeSourceFromRemote(themeToDisplayList)
        // Runs on an IO thread (ThemeListBuilder), so the list is posted to the main thread.
        viewModel.errorEvent.postValue(themeSource)
    }
}
