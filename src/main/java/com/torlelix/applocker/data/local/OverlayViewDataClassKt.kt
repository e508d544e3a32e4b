@file:JvmName("OverlayViewDataClassKt")

package com.torlelix.applocker.data.local

// Two types count as the same when both or neither are PIN types, or when they are equal.
fun String.isSame(otherType: String): Boolean {
    return when {
        this.isPin() == otherType.isPin() -> true
        this== otherType-> true
        else-> false
    }
}
/**
 * Compares against constant names such as TYPE_PIN_4_DIGIT, not the display labels held in
 * PasswordType.type.
 */
fun String.isPin(): Boolean {
    return when {
        this == PasswordType.TYPE_PIN.name || this == PasswordType.TYPE_PIN_4_DIGIT.name -> {
           true
        }
        this==PasswordType.TYPE_PIN_6_DIGIT.name-> true
        else -> false
    }
}
