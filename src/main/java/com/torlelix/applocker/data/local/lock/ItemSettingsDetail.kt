/*
 * Settings list item with display text, an untyped value, checked state and setting kind. Optional
 * fields cover description, icon, premium flag, view type, saved flag and raw resource.
 */
package com.torlelix.applocker.data.local.lock

import android.graphics.drawable.Drawable
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel

data class ItemSettingsDetail(
    val id: Int,
    var textName: String,
    val value: Any,
    var isChecked: Boolean,
    var itemEnum: StateSettingsModel.SettingsEnum,
    val description: String? = null,
    var icon: Drawable? = null,
    val isPremium: Boolean? = null,
    val viewType: Int? = null,
    var isSaved: Boolean? = null,
    var rawRes : Int? = null
)
