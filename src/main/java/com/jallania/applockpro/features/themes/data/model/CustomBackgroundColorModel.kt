/*
 * Sealed choice between a gradient, with an optional middle colour, and a solid colour.
 */
package com.jallania.applockpro.features.themes.data.model

sealed class CustomBackgroundColorModel {
    /**
     * These sit in the base class body, so the data classes' equals and hashCode ignore id and
     * isSelected.
     */
    var id = 0
    var isSelected: Boolean = false
    data class GradientColor(val startColor: Int, val endColor: Int, val midColor: Int? = null) :
        CustomBackgroundColorModel()

    data class SolidColor(val color: Int) : CustomBackgroundColorModel()
}
