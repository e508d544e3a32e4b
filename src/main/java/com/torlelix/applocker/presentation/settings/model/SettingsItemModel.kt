/*
 * Describes one settings row, tied through a SettingsEnums constant to the option it stands for.
 */
package com.torlelix.applocker.presentation.settings.model

import androidx.annotation.DrawableRes

/**
 * settingsItemIcon holds a drawable resource id rather than a Drawable, as the DrawableRes
 * annotation marks.
 */
data class SettingsItemModel(
    var settingsItemId: Int,
    var settingsItemName: String,
    var settingsItemEnumModel: SettingsEnums,
    var settingItemDescription: String? = null,
    @DrawableRes var settingsItemIcon: Int,
    var settingsItemIsActive: Boolean,
    var settingsItemPremium: Boolean
)
