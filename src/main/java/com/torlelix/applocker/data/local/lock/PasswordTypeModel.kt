/*
 * Serializable password-type option pairing an id, name and integer icon with its PasswordType and
 * checked state.
 */
package com.torlelix.applocker.data.local.lock

import com.torlelix.applocker.data.local.PasswordType
import java.io.Serializable

data class PasswordTypeModel(
    val id: Int,
    val name: String,
    val icon: Int,
    val enum: PasswordType,
    val isChecked: Boolean
) : Serializable
