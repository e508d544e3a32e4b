/*
 * Pairs a time-range string with an on/off flag.
 */
package com.torlelix.applocker.data.local

data class RelockTime(
    val timeRange: String,
    val active: Boolean,
)
