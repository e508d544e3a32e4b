/*
 * Pairs a name and code with interstitialAdsCount, and every property must be supplied.
 */
package tr.com.sytavex.common.utils.model.applock

data class InterstitialCountryFrequencyModel(
    val name: String,
    val code: String,
    val interstitialAdsCount: Int,
)
