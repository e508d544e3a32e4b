/*
 * Pairs the stored password string with its parsed type.
 */
package com.torlelix.applocker.data.local

data class Password(
    val passwordValue: String,
    val passwordType: PasswordType
)
