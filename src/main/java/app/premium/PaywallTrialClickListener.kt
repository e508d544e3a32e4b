/*
 * Routes the trial paywall's button clicks by an integer fixed at construction. Route 0 closes the
 * dialog, route 1 buys the package the trial manager currently holds, and any other value restores
 * purchases. Both purchase paths first check Purchases.isConfigured and otherwise do nothing.
 * Restore results flow into PaywallResultCallback routes 0 and 1, wrapped in SwitchedCallback and
 * BranchingLambda.
 */
package app.premium

import android.view.View
import app.data.SwitchedCallback
import app.dispatch8.BranchingLambda
import app.paywall.PurchaseCallbackHandler
import com.jallania.applockpro.features.premium.presentation.fragment.PaywallTrialDialog
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith

class PaywallTrialClickListener(
    val dialog: PaywallTrialDialog,
    val route: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (route) {
            0 -> dialog.dismiss()
            1 -> {
                val manager = dialog.revenueCatTrialPopupManager
                val pkg = manager.successLiveData.value
                // Buying needs a loaded package, so before successLiveData holds a value the tap
                // is silently ignored.
                if (pkg != null && Purchases.isConfigured) {
                    val params = PurchaseParams.Builder(manager.activity, pkg).build()
                    Purchases.sharedInstance.purchase(
                        params,
                        PurchaseCallbackHandler(manager, 0)
                    )
                }
            }
            else -> {
                val manager = dialog.revenueCatTrialPopupManager
                val onError = PaywallResultCallback(dialog, 0)
                val onSuccess = PaywallResultCallback(dialog, 1)
                if (Purchases.isConfigured) {
                    // The failure path wraps only the error-toast callback, while the success path
                    // bundles the restore-toast callback together with the manager.
                    val failure = SwitchedCallback(onError, 2)
                    val success = BranchingLambda(3, onSuccess, manager)
                    Purchases.sharedInstance.restorePurchasesWith(failure, success)
                }
            }
        }
    }
}
