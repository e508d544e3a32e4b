// Stand-in for the RevenueCat paywalls UI: the paywall composable. The stand-in has no store
// products to offer, so it draws nothing (the program only calls it once an offering exists,
// which the stand-in SDK never returns).
package com.revenuecat.purchases.ui.revenuecatui

import androidx.compose.runtime.Composable

@Composable
fun Paywall(options: PaywallOptions) {
}
