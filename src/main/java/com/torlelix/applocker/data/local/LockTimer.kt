/*
 * Pairs a string time value with an on/off flag.
 */
package com.torlelix.applocker.data.local

data class LockTimer(
    val lockTimerZamanAraligi: String,
    val isLockTimer: Boolean,
)
