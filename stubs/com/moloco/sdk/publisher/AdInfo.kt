// Stand-in for the Moloco ads SDK (not served): the ad description handed to show listeners, made
// from the ad unit id.
package com.moloco.sdk.publisher

data class MolocoAd(val adUnitId: String, val revenue: Float? = null)

fun createAdInfo(adUnitId: String, revenue: Float? = null): MolocoAd = MolocoAd(adUnitId, revenue)
