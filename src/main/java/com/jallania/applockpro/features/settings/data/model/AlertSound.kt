/*
 * Display model for one alert sound, with mutable name, premium, checked, icon and download fields
 * beside the fixed id.
 */
package com.jallania.applockpro.features.settings.data.model

import android.graphics.drawable.Drawable
import download.DownloadStatus

data class AlertSound(
    val id: Int,
    var name: String,
    val post_url: String? = null,
    var isPremium: Boolean? = null,
    var isChecked: Boolean,
    var icon: Drawable? = null,
    val viewType: Int? = null,
    var isDownload: DownloadStatus,
)
