/*
 * Holds a close-type string and an on/off flag.
 */
package com.torlelix.applocker.data.local

data class FakeCrashMessage(
    val closeType: String,
    val active: Boolean,
)
