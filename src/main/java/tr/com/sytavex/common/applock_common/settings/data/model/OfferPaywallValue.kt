/*
 * Holds three integer offer values, defaulting to 2, 4 and 6.
 */
package tr.com.sytavex.common.applock_common.settings.data.model

data class OfferPaywallValue(
   val firstOffer: Int = 2,
   val secondOffer: Int = 4,
   val thirdOffer: Int = 6
)
