package tr.com.sytavex.common.ads.interstitial_ads

import tr.com.sytavex.common.ads.MaxAdErrorCode

/**
 * Classification of AppLovin MAX interstitial load failures.
 *
 * - [NO_FILL] : the ad server returned no creative for this request.
 * - [NETWORK_ERROR] : any other load failure code.
 */
enum class InterstitialLoadFailureType {
    NO_FILL,
    NETWORK_ERROR;

    companion object {
        /**
         * AppLovin MAX error codes that are network-related.
         */
        private val NETWORK_RELATED_CODES: Set<Int> = setOf(
            MaxAdErrorCode.NETWORK_ERROR.code,
            MaxAdErrorCode.NETWORK_TIMEOUT.code,
            MaxAdErrorCode.NO_NETWORK.code,
        )

        /**
         * Only NO_FILL maps to NO_FILL; every other code becomes NETWORK_ERROR, so a NETWORK_ERROR
         * result does not imply isNetworkRelated is true.
         */
        fun fromErrorCode(code: Int): InterstitialLoadFailureType = when (code) {
            MaxAdErrorCode.NO_FILL.code -> NO_FILL
            else -> NETWORK_ERROR
        }

        /** Returns true when [code] is a network-related failure. */
        fun isNetworkRelated(code: Int): Boolean = code in NETWORK_RELATED_CODES
    }
}
