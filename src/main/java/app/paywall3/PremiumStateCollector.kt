/*
 * Dismisses the dialog on every true premium emission, suspending until the flow completes.
 */
package app.paywall3

import com.jallania.applockpro.features.onboarding_paywall.presentation.fragment.OnboardingPaywallDialog

suspend fun OnboardingPaywallDialog.collectPremiumState() {
    premiumManager.isPremiumState().collect { isPremium ->
        if (isPremium) dismiss()
    }
}
