/*
 * Routes a completed RevenueCat purchase to one of three listener types, chosen by an integer
 * kind. Kind 0 goes to PremiumPurchaseListener and kind 1 to ShortcutOfferController. Any other
 * value goes to PaywallViewModel. Purchase errors are ignored.
 */
package app.paywall

import com.jallania.applockpro.R
import app.paywall2.PaywallViewModel
import app.premium.shortcut.ShortcutOfferController
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreTransaction
import tr.com.sytavex.common.extension.shortToast

internal class PurchaseCallbackHandler(
    private val listener: UpdatedCustomerInfoListener,
    private val kind: Int,
) : PurchaseCallback {
    override fun onCompleted(
        storeTransaction: StoreTransaction,
        customerInfo: CustomerInfo,
    ) {
        // Each branch casts the listener without a check, so a kind that does not match the
        // listener's real type throws ClassCastException.
        when (kind) {
            KIND_PREMIUM -> {
                val l = listener as PremiumPurchaseListener
                l.onSuccessCallback?.invoke(true)
                l.setPremiumAndNotify(true)
            }

            KIND_SHORTCUT -> {
                val l = listener as ShortcutOfferController
                l.premiumCallback?.invoke(true)
                l.onPremiumStatusChanged(true)
            }

            else -> {
                val l = listener as PaywallViewModel
                // Stores the first active subscription identifier, or an empty string when
                // customerInfo lists none.
                l.settingsDataManager.subscriptionName =
                    customerInfo.activeSubscriptions.firstOrNull().orEmpty()
                l.context.shortToast(
                    l.context.getString(R.string.toast_purchase_completed),
                )
                // This branch sets premium state and refreshes analytics user properties itself,
                // instead of calling a notify method on the listener.
                l.premiumManager.premium = true
                l.analyticsFacade.updateUserProperties(null)
            }
        }
    }

    override fun onError(
        error: PurchasesError,
        userCancelled: Boolean,
    ) {
        // Purchase errors are not handled here.
    }

    /**
     * Any other kind, such as 2 or -1, falls to the PaywallViewModel branch.
     */
    private companion object {
        const val KIND_PREMIUM = 0
        const val KIND_SHORTCUT = 1
    }
}
