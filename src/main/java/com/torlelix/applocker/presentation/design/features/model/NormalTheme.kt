/*
 * A theme record with a background type, optional colour strings, image paths and path lists;
 * every field has a default, so an empty instance can be built.
 */
package com.torlelix.applocker.presentation.design.features.model

import com.torlelix.applocker.data.local.BackgroundType

/**
 * All fields but basePath and thumbPath are var, so they can change after construction;
 * backgroundType starts as BACKGROUND_TYPE_COLOR and from as REMOTE, as in Category.
 */
data class NormalTheme(
    var type: String  = "",
    var id: String    = "0",

    var backgroundType: BackgroundType = BackgroundType.BACKGROUND_TYPE_COLOR,

    var solidColor: String?                = null,
    var lineColor: String?                 = null,
    var backgroundPath: String?           = null,
    var backspacePath: String?            = null,
    var clearPath: String?                = null,
    var emptyIndicatorPath: String?       = null,
    var filledIndicatorPath: List<String>?  = null,
    var initViewPathList: List<String> = emptyList(),
    var touchViewPathList: List<String> = emptyList(),
    val basePath: String? = null,
    val thumbPath: String? = null,
    var from:String="REMOTE"
)
