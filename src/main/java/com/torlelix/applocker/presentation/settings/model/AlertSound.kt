/*
 * Describes one selectable alert sound, with its checked state and download status kept in mutable
 * fields.
 */
package com.torlelix.applocker.presentation.settings.model

import android.graphics.drawable.Drawable
import com.torlelix.applocker.presentation.view.DownloadStatus

/**
 * The generated equals compares all eight properties, including the mutable ones.
 */
data class AlertSound(
    val id: Int,
    var name: String,
    val post_url: String? = null,
    var isPremium: Boolean? = null,
    var isChecked: Boolean,
    var icon: Drawable? = null,
    val viewType: Int? = null,
    var isDownload: DownloadStatus

)
