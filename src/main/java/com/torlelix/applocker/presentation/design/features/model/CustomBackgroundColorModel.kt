/*
 * Sealed background colour model, either solid or gradient, with shared mutable id and selection
 * flag.
 */
package com.torlelix.applocker.presentation.design.features.model

sealed class CustomBackgroundColorModel {
    /**
     * Declared in the parent body, so data class equals, hashCode and copy ignore id and
     * isSelected.
     */
    var id: Int = 0
    var isSelected: Boolean = false
    data class SolidColor(val color: Int) : CustomBackgroundColorModel()
    data class GradientColor(
        val startColor: Int,
        val endColor: Int,
        val midColor: Int? = null
    ) : CustomBackgroundColorModel()
}
