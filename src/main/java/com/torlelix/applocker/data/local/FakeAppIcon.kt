/*
 * Holds whether a substitute app icon is active and its string value.
 */
package com.torlelix.applocker.data.local

data class FakeAppIcon(
    val isFakeAppIConActive : Boolean,
    val fakeAppIconValue : String,
)
