/*
 * Pair of flags for vibrating on each touch and on incorrect input.
 */
package com.torlelix.applocker.data.local

data class VibrationSet(
    val isVibrateOnTouch: Boolean,
    val isVibrateIncorrect: Boolean
)
