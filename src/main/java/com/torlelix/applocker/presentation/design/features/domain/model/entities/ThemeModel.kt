package com.torlelix.applocker.presentation.design.features.domain.model.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign a key on insert; isThemeSelected is not stored, so loaded rows have
 * false.
 */
@Entity(tableName = "theme_table")
data class ThemeModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var passCodeType: String? = "",
    var backgroundType: String? = "",
    var backgroundImageUri: String? = null,
    var backgroundSolidColorId: Int? = null,
    var backgroundGradientColorId: Int? = null,
    var foregroundPrimaryColorId: Int? = null,
    var foregroundSecondaryColorId: Int? = null,
    @Ignore
    var isThemeSelected: Boolean = false
)
