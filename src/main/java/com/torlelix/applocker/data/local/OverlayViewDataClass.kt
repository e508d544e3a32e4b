/*
 * Bundles every setting that OverlayViewDataClassGenerate reads into one value, grouping
 * vibration, theme, background, password and alert options into nested objects.
 */
package com.torlelix.applocker.data.local

import com.torlelix.applocker.presentation.design.features.domain.model.entities.ThemeModel
import com.torlelix.applocker.presentation.design.features.model.NormalTheme

/**
 * Both theme models are mutable and default to null, so they can be left unset or replaced after
 * construction.
 */
data class OverlayViewDataClass(
    val vibration: Vibration,
    val theme: Theme,
    val background: Background,
    val password: Password,
    val isVisibleLine: Boolean,
    val isFingerPrint: Boolean,
    val fingerprintOpenCount: Int,
    val adaptiveFingerprint: Boolean,
    val secretAnswer: String,
    val alertInIncorrect: AlertInIncorrectOverlay,
    val isPremium: Boolean,
    var themeModelCustom: ThemeModel?=null,
    var themeModelNormal: NormalTheme?=null,
)
