/*
 * Serializable alert type option with its AlertType enum, checked state and optional
 * ItemSettingsDetail children.
 */
package com.torlelix.applocker.features.settings.data.model

import java.io.Serializable

data class AlertTypeModel(
    val id: Int,
    val name: String,
    val enum: AlertType,
    val isChecked: Boolean,
    val childList: List<ItemSettingsDetail>? = null,
): Serializable
