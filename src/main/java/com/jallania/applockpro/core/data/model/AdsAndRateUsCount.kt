/*
 * Holds two counters, defaulting to zero ads and 14 for rate-us.
 */
package com.jallania.applockpro.core.data.model

data class AdsAndRateUsCount(
    val adsCount: Int = 0,
    val rateUsCount: Int = 14,
)
