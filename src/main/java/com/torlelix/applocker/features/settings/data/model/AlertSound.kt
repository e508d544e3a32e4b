/*
 * Describes one alert sound with its checked state, optional post_url, premium flag, icon, view
 * type and DownloadState.
 */
package com.torlelix.applocker.features.settings.data.model

import android.graphics.drawable.Drawable
import download.DownloadState

data class AlertSound(
    val id: Int,
    var name: String,
    val post_url: String? = null,
    var isPremium: Boolean? = null,
    var isChecked: Boolean,
    var icon: Drawable? = null,
    val viewType: Int? = null,
    var isDownload: DownloadState,
)
