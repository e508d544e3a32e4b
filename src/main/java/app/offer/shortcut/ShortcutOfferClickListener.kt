/*
 * Handles the offer screen's three buttons, and the mode chooses the action. Mode 0 buys the
 * package held in the presenter state, mode 1 opens the offer dialog, and any other mode restores
 * purchases. Purchase and restore run only when the purchases SDK is configured. Restore passes
 * its error to ShortcutOfferCallback mode 3 and its result to mode 4.
 */
package app.offer.shortcut

import android.view.View
import app.paywall.PurchaseCallbackHandler
import app.premium.shortcut.LambdaDispatcher
import com.jallania.applockpro.features.offer.activity.ShortCutOfferActivity
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import tr.com.sytavex.common.analytics.firebase.Analytics

internal class ShortcutOfferClickListener(private val activity: ShortCutOfferActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                val presenter = activity.offerPresenter
                val packageToBuy = presenter.stateHolder.value
                // If no package has been loaded yet, nothing is bought, but the click is still
                // logged below.
                if (packageToBuy != null) {
                    if (Purchases.isConfigured) {
                        Purchases.sharedInstance.purchase(PurchaseParams.Builder(presenter.activity, packageToBuy).build(), PurchaseCallbackHandler(presenter, 1))
                    }
                }
                Analytics.instance().superOfferRequestBtnClicked(activity)
            }
            1 -> {
                activity.showOfferDialog()
            }
            else -> {
                // The loading state stays on until ShortcutOfferCallback mode 3 or 4 clears it.
                activity.setLoading(true)
                // Fails early when the helper is not initialized yet
                activity.offerPresenter
                val errorCallback = ShortcutOfferCallback(activity, 3)
                val resultCallback = ShortcutOfferCallback(activity, 4)
                if (Purchases.isConfigured) {
                    Purchases.sharedInstance.restorePurchasesWith(LambdaDispatcher(errorCallback, 0)::invoke, LambdaDispatcher(resultCallback, 1)::invoke)
                }
            }
        }
    }
}
