package model

import com.jallania.applockpro.features.themes.data.model.Category

/**
 * One-off requests from the design screen's view model to the screen.
 */
sealed interface ThemeEffect {
    data object SmartSelected : ThemeEffect
    data object StandardSelected : ThemeEffect
    data object ShowDialog : ThemeEffect
    data class SetCategoryChange(val categoryChange: Category, val isPremium: Boolean) : ThemeEffect
}
