/*
 * Pairs an unlock animation flag with an integer animation value.
 */
package com.torlelix.applocker.data.local

data class UnlockAnimation(val active: Boolean, val value: Int) {
}
