package com.jallania.applockpro.features.settings.data.model

import android.graphics.drawable.Drawable

/**
 * One card of the tools list. [tag] names the tool the click opens; an untagged item with [hasAd]
 * opens the app [packageName] (or its store page). [iconUrl] is passed as null by every caller.
 */
data class ToolItem(
    val title: String,
    val subtitle: String,
    val icon: Drawable,
    val packageName: String?,
    val hasAd: Boolean,
    val tag: String?,
    val iconUrl: String? = null,
    val isNewIcon: Boolean = false,
)
