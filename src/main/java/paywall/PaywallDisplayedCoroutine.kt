package paywall

import com.revenuecat.purchases.Offering
import paywall2.PaywallViewModel
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

/**
 * Reports the paywall as displayed for the given offering, at most once per view model.
 */
fun PaywallViewModel.trackPaywallDisplayed(offering: Offering) {
    val offeringId: String = offering.identifier
    // isRestoring is the once-flag here; it is set before tracking, so later calls send nothing.
    if (!isRestoring) {
        isRestoring = true
        analyticsFacade.trackEvent(AnalyticsEvent.RCPaywallDisplayed(true, paywallSource))
        analyticsFacade.visitScreen("Paywall", offeringId)
    }
}
