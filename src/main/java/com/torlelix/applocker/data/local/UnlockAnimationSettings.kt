/*
 * Holds the unlock animation flag and value built from the settings getters.
 */
package com.torlelix.applocker.data.local

data class UnlockAnimationSettings(
    val isUnlockAnimationActive: Boolean,
    val unlockAnimationValue: Int
) {
}
