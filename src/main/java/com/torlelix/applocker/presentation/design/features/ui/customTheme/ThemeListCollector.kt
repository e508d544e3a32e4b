/*
 * Marks which theme in each emitted list is the one currently applied, when the saved theme type
 * is custom, and then posts the list to themeList.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import com.torlelix.applocker.presentation.design.features.domain.model.entities.ThemeModel
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeListCollector(private val viewModel: MyThemesViewModel) :
    FlowCollector<List<ThemeModel>> {
    override suspend fun emit(value: List<ThemeModel>) {
        // Diğer temaların seçili durumlarını kontrol et ve güncelle
        if (viewModel.themeDataManager.getThemeType() == "THEME_TYPE_CUSTOM") {
            for (theme in value) {
                // Only reached when the type is custom; otherwise each isThemeSelected flag stays
                // as the repository set it.
                val selectedTheme = viewModel.themeDataManager.getCustomTheme()!!
                theme.isThemeSelected = selectedTheme.themeId == theme.themeId // Seçili temayı güncelle
            }
        }
        viewModel.themeList.postValue(value) // Listeyi güncelle
    }
}
