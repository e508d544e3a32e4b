/*
 * Pairs a time range, kept as a string, with whether it is active.
 */
package com.torlelix.applocker.data.local

data class SafeTimeInterval(val timeRange: String, val active: Boolean) {}
