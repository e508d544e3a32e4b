package apps

/**
 * Offer the most-secure lock (spy camera promo accepted).
 */
object ShowMostSecureEffect : UiEffect
