/*
 * Serializable alert option with its kind, checked state and optional child settings.
 */
package com.torlelix.applocker.data.local.lock

import java.io.Serializable

data class AlertTypeModel(
    val id: Int,
    val name: String,
    val enum: AlertType,
    val isChecked: Boolean,
    val childList: List<ItemSettingsDetail>? = null
) : Serializable
