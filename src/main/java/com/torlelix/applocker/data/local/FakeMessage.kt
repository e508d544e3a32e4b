/*
 * Pairs a close-type string with a flag for whether it is active.
 */
package com.torlelix.applocker.data.local

data class FakeMessage(
    val fakeMessageCloseType: String,
    val isFakeMessageActive: Boolean,
)
