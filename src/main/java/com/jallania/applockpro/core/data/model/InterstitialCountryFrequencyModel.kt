/*
 * Pairs a country name and code with its interstitial ad count.
 */
package com.jallania.applockpro.core.data.model

data class InterstitialCountryFrequencyModel(
    val name: String,
    val code: String,
    val interstitialAdsCount: Int
)
