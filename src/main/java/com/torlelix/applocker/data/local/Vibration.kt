/*
 * Holds two vibration flags: one for touch and one for an incorrect attempt.
 */
package com.torlelix.applocker.data.local

data class Vibration(val isVibrationOnTouch: Boolean, val isVibrationOnIncorrect: Boolean) {}
