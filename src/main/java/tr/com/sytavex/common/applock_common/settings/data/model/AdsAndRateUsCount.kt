/*
 * Two counters; without arguments, ads start at 0 and rate-us at 14.
 */
package tr.com.sytavex.common.applock_common.settings.data.model

data class AdsAndRateUsCount(
    val adsCount: Int = 0,
    val rateUsCount: Int = 14,
)
