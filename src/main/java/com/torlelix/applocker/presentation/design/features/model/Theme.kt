/*
 * Describes a theme through string view ids and button views; solid color, back, clear and
 * isPremium are var, so they can change after construction.
 */
package com.torlelix.applocker.presentation.design.features.model

data class Theme(
    val background_view_id: String,
    val button_views: List<ButtonView> = ArrayList(),
    val empty_indicator_view_id: String? = null,
    val filled_indicator_view_ids: List<String>? = null,
    val theme_id: String,
    val thumb_view_id: String,
    val line_color: String = "#ffffff",
    var solid_color: String? = null,
    var back: ButtonView? = null,
    var clear: ButtonView? = null,
    var isPremium: Boolean = true
)
