/*
 * Holds a relock timer setting as a time string and an on/off flag.
 */
package com.torlelix.applocker.data.local

data class RelockTimer(val relockTimerTime: String, val isRelockTimer: Boolean) {
}
