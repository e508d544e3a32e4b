/*
 * Ties the shortcut offer screen to RevenueCat premium state. Construction registers an
 * EntitlementStateListener on the shared Purchases instance, which feeds entitlement changes into
 * onPremiumStatusChanged. That method stores every status in PremiumManager, and on premium it
 * also disables the shortcut, posts a success message and logs analytics. hasPremiumSubscription
 * separately chooses between the caller's premium action and setting up the offer. The class's own
 * onReceived does nothing.
 */
package app.premium.shortcut

import android.content.pm.ShortcutManager
import android.os.Build
import app.offer.shortcut.ShortcutOfferCallback
import com.jallania.applockpro.R
import com.jallania.applockpro.features.offer.activity.ShortCutOfferActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import androidx.lifecycle.MutableLiveData

class ShortcutOfferController(
    val activity: ShortCutOfferActivity,
    manager: SettingsDataManager,
    val premiumManager: PremiumManager,
    val premiumCallback: ((Boolean) -> Unit)?,
    val messageCallback: ((String) -> Unit)?,
) : UpdatedCustomerInfoListener {

    /**
     * Registration happens only when Purchases is configured, and it replaces whatever listener
     * the shared instance had. Any exception is caught, so construction still completes.
     */
    init {
        try {
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.updatedCustomerInfoListener = EntitlementStateListener(this)
            }
        } catch (e: Exception) {
            // Listener registration failures are ignored.
        }
    }

    /**
     * This property is initialised after the init block, so it does not yet exist while the
     * listener is being registered.
     */
    val stateHolder = MutableLiveData<Package?>()

    /**
     * Any active subscription counts as premium and runs [onPremium]; without one the offer is
     * set up (ShortcutOfferCallback's customer-info case: its countdown, buttons and package).
     */
    fun hasPremiumSubscription(purchases: Purchases, customerInfo: CustomerInfo, onPremium: () -> Unit) {
        // This path checks active subscriptions, while the listener path checks active
        // entitlements.
        if (customerInfo.activeSubscriptions.isNotEmpty()) {
            onPremium()
        } else {
            // A type-0 ShortcutOfferCallback bound to the activity receives the customer info to
            // set up the offer.
            ShortcutOfferCallback(activity, 0).invoke(customerInfo)
        }
    }

    fun onPremiumStatusChanged(isPremium: Boolean) {
        if (isPremium) {
            // ShortcutManager exists from API 26. On older devices the shortcut is left enabled,
            // but the message, analytics and status update still run.
            if (Build.VERSION.SDK_INT >= 26) {
                activity.getSystemService(ShortcutManager::class.java).disableShortcuts(listOf("shortcut-id"))
            }
            messageCallback?.invoke(activity.applicationContext.getString(R.string.purchase_completed_successfully))
            Analytics.instance().superOfferSubscribed(activity)
        }
        // setPremium runs for both true and false, so losing all entitlements clears premium
        // without any message.
        premiumManager.setPremium(isPremium)
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        // No-op: handled by [EntitlementStateListener].
    }
}
