package com.jallania.applockpro.core.utils

object PremiumFeaturesController {
    /**
     * Premium features open the paywall for free users only.
     */
    fun shouldShowPaywall(isPremium: Boolean): Boolean = !isPremium
}
