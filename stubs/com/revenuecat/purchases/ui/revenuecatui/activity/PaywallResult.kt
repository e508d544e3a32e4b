// Stand-in for RevenueCat's paywall UI (not served): the result a paywall activity hands back.
// Billing here answers unpaid, so the only result is Cancelled.
package com.revenuecat.purchases.ui.revenuecatui.activity

sealed class PaywallResult : java.io.Serializable {
    object Cancelled : PaywallResult()
}
