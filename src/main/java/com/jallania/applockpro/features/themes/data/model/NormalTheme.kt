/*
 * Holds one theme's display settings as mutable fields: background kind and colors, image paths
 * for the backspace and clear keys and indicators, and view path lists, defaulting to a color
 * background marked REMOTE.
 */
package com.jallania.applockpro.features.themes.data.model

import com.torlelix.applocker.data.local.BackgroundType

/**
 * Only basePath and thumbPath are read-only, so changing them needs copy(), while every other
 * field can be reassigned in place.
 */
data class NormalTheme(
    var type: String = "",
    var id: String = "0",
    var backgroundType: BackgroundType = BackgroundType.BACKGROUND_TYPE_COLOR,
    var solidColor: String? = null,
    var lineColor: String? = null,
    var backgroundPath: String? = null,
    var backspacePath: String? = null,
    var clearPath: String? = null,
    var emptyIndicatorPath: String? = null,
    var filledIndicatorPath: List<String>? = null,
    var initViewPathList: List<String> = emptyList(),
    var touchViewPathList: List<String> = emptyList(),
    val basePath: String? = null,
    val thumbPath: String? = null,
    var from: String = "REMOTE"
)
