package model

import com.jallania.applockpro.features.themes.data.model.Category

/**
 * What the design screen shows: the mode, the stored password and theme types, and the theme
 * categories to choose from.
 */
data class ThemeUiState(
    val mode: ThemeMode,
    val passwordType: String,
    val themeType: String,
    val themeCategory: String?,
    val categories: List<Category>,
    val isLoading: Boolean,
    val selectedCategory: Category?,
    /** The message of a failed theme download (HarnessConfigLoader). */
    val error: String? = null,
)
