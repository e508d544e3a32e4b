/*
 * Lists the supported password kinds, each with a readable label.
 */
package com.torlelix.applocker.data.local

enum class PasswordType(val type: String) {
    TYPE_PIN("Pin"),
    TYPE_KNOCK("Knock Code"),
    TYPE_PATTERN("Pattern"),
    TYPE_PIN_4_DIGIT("4-Digit PIN"),
    TYPE_PIN_6_DIGIT("6-Digit PIN"),
}
