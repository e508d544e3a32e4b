// Stand-in for the RevenueCat paywalls UI: what a paywall is shown with (offering, listener,
// dismiss button, dismiss request). Only kept.
package com.revenuecat.purchases.ui.revenuecatui

import com.revenuecat.purchases.Offering

class PaywallOptions private constructor(
    val offering: Offering?,
    val listener: PaywallListener?,
    val shouldDisplayDismissButton: Boolean,
    val dismissRequest: () -> Unit,
) {
    class Builder(private val dismissRequest: () -> Unit) {
        private var offering: Offering? = null
        private var listener: PaywallListener? = null
        private var shouldDisplayDismissButton = false

        fun setOffering(offering: Offering?) = apply { this.offering = offering }

        fun setListener(listener: PaywallListener?) = apply { this.listener = listener }

        fun setShouldDisplayDismissButton(shouldDisplayDismissButton: Boolean) =
            apply { this.shouldDisplayDismissButton = shouldDisplayDismissButton }

        fun build(): PaywallOptions = PaywallOptions(offering, listener, shouldDisplayDismissButton, dismissRequest)
    }
}
