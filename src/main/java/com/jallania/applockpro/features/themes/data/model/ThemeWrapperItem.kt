/*
 * Pairs a list of themes with the single type string they share.
 */
package com.jallania.applockpro.features.themes.data.model

data class ThemeWrapperItem(val themes: List<Theme>, val type: String)
