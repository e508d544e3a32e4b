/*
 * Models a custom background as either one solid color or a gradient with an optional middle
 * color.
 */
package com.torlelix.applocker.features.themes.data.model

sealed class CustomBackgroundColorModel {
    data class SolidColor(val color: Int) : CustomBackgroundColorModel()
    data class GradientColor(
        val startColor: Int,
        val endColor: Int,
        val midColor: Int? = null
    ) : CustomBackgroundColorModel()


    /**
     * These fields sit on the base class, so every variant has them, but data class equals and
     * hashCode ignore them.
     */
    var id: Int = 0
    var isSelected: Boolean = false
}
