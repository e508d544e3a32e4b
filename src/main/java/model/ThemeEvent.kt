package model

import com.jallania.applockpro.features.themes.data.model.Category

/**
 * An action of the design screen handed to its view model; the ones without data are in
 * [ThemeEvents].
 */
sealed interface ThemeEvent {
    data class CategorySelected(val category: Category) : ThemeEvent
}
