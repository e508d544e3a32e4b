/*
 * Routes taps on the onboarding paywall dialog to one of five behaviours chosen by the integer
 * given at construction: close, select the first or second package, toggle the free trial, or
 * start a purchase. All state it reads and writes lives on the dialog's purchaseManager. Toggling
 * the trial swaps both displayed options between their trial and regular variants and then
 * reselects a package. The purchase branch starts a RevenueCat purchase of the selected plan, with
 * results going to PurchaseCallbackHandler, and records a click event either way.
 */
package app.paywall3

import android.view.View
import app.paywall.PurchaseCallbackHandler
import com.jallania.applockpro.features.onboarding_paywall.presentation.fragment.OnboardingPaywallDialog
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

class PaywallClickHandler(
    private val dialog: OnboardingPaywallDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only 0 to 3 have their own branches; any other value, negative ones included, starts a
        // purchase.
        when (action) {
            // close
            0 -> dialog.dismiss()
            // select the first or second package
            1 -> dialog.purchaseManager.selectPackage(0)
            2 -> dialog.purchaseManager.selectPackage(1)
            // toggle the free trial
            3 -> {
                // While the dialog has the toggle locked, a tap does nothing, not even analytics.
                if (!dialog.isTrialToggleLocked) {
                    val viewModel = dialog.purchaseManager
                    // A null trialEnabled counts as off, so the first tap turns the trial on.
                    val wasTrialEnabled = viewModel.trialEnabled.value ?: false
                    val isTrialEnabled = !wasTrialEnabled
                    viewModel.trialEnabled.value = isTrialEnabled
                    viewModel.isTrialSelected = isTrialEnabled
                    viewModel.analyticsFacade.trackEvent(AnalyticsEvent.TrialToggled(isTrialEnabled))
                    // Both options are swapped together, so the two shown plans always come from
                    // the same set, trial or regular.
                    viewModel.firstOption.value =
                        if (isTrialEnabled) viewModel.firstTrialOption else viewModel.firstRegularOption
                    viewModel.secondOption.value =
                        if (isTrialEnabled) viewModel.secondTrialOption else viewModel.secondRegularOption
                    // Turning the trial on selects index 0 and turning it off selects index 1, so
                    // each toggle also changes the selection.
                    if (isTrialEnabled) {
                        viewModel.selectPackage(0)
                    } else {
                        viewModel.selectPackage(1)
                    }
                }
            }
            // start the purchase
            else -> {
                val viewModel = dialog.purchaseManager
                val activity = dialog.requireActivity()
                // If Purchases is not configured or no plan is selected, no purchase starts, but
                // the click is still tracked below.
                if (Purchases.isConfigured) {
                    // The second element of the selected plan pair is the package that gets
                    // purchased.
                    val selectedPackage = viewModel.selectedPlan.value?.second
                    if (selectedPackage != null) {
                        val params = PurchaseParams.Builder(activity, selectedPackage).build()
                        Purchases.sharedInstance.purchase(params, PurchaseCallbackHandler(viewModel, 2))
                    }
                }

                // Only an explicit true counts as free access; false or null tracks
                // StartSubscriptionClicked.
                if (dialog.purchaseManager.isFreeAccess.value == true) {
                    dialog.analyticsFacade.trackEvent(AnalyticsEvent.FreeAccessClicked)
                } else {
                    dialog.analyticsFacade.trackEvent(AnalyticsEvent.StartSubscriptionClicked)
                }
            }
        }
    }
}
