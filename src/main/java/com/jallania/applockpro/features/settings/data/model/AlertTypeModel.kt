package com.jallania.applockpro.features.settings.data.model

import java.io.Serializable

/**
 * Serializable alert-type option with its kind, checked state and optional child setting items.
 */
data class AlertTypeModel(
    val id: Int,
    val name : String,
    val enum: AlertType,
    val isChecked :Boolean,
    val childList :List<ItemSettingsDetail>? =null
) : Serializable
