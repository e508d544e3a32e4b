/*
 * Groups a list of themes under a single type string.
 */
package com.torlelix.applocker.presentation.design.features.model

data class ThemeWrapperItem(
    val themes: List<Theme>,
    val type: String
)
