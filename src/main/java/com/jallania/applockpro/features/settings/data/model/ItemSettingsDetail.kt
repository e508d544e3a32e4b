/*
 * Holds one settings row: its label, value, checked state and SettingsEnum kind, plus optional
 * description, icon, premium flag, view type, saved flag, rawRes and name.
 */
package com.jallania.applockpro.features.settings.data.model

import android.graphics.drawable.Drawable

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
    var rawRes: Int? = null,
    val name: String? = null,
)
