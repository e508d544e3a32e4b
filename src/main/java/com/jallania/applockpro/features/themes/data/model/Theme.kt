/*
 * Describes a theme by view IDs and colors, and implements Serializable so Java serialization can
 * write it out.
 */
package com.jallania.applockpro.features.themes.data.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Unless given, a theme counts as premium, draws lines in white and has no button views.
 */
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
) : Serializable
