/*
 * Serializable row for one password-type choice, pairing its PasswordType value with display
 * fields and a checked flag.
 */
package com.jallania.applockpro.features.settings.data.model

import java.io.Serializable

import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType

data class PasswordTypeModel(
    val id: Int,
    val name: String,
    val icon: Int,
    val enum: PasswordType,
    val isChecked: Boolean
) : Serializable
