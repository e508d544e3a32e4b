package app.premium.shortcut

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

/**
 * Forwards RevenueCat customer info updates to [owner] as a premium flag.
 *
 * @property owner Controller told whether any entitlement is currently active.
 */
class EntitlementStateListener(
    val owner: ShortcutOfferController,
) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        // Any active entitlement counts as premium, so an empty active set sends false and clears
        // premium.
        val active = customerInfo.entitlements.active.isNotEmpty()
        owner.onPremiumStatusChanged(active)
    }
}
