// Stand-in for the RevenueCat purchases SDK: the entry point. configure() only keeps the
// configuration; nothing is contacted. Every answer is "unpaid": customer info has no
// entitlements and no subscriptions, offerings are empty, a purchase fails as not available,
// a restore finds nothing. Callbacks arrive on the main looper, as with the real SDK.
// Only a test may make the customer paid, through setTestEntitlementsForTest (nothing in the
// program calls it); a test may also give the store's offerings (setTestOfferingsForTest), as the
// store's dashboard would, so that a paywall shows packages: buying one still fails.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import java.util.Date

class Purchases private constructor(private val configuration: PurchasesConfiguration) {
    var allowSharingPlayStoreAccount: Boolean = false

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            // The real SDK tells a newly set listener the current state.
            if (value != null) {
                val info = currentCustomerInfo()
                post { value.onReceived(info) }
            }
        }

    val appUserID: String
        get() = configuration.appUserID ?: "\$RCAnonymousID:standin"

    fun collectDeviceIdentifiers() {
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        getCustomerInfo(CacheFetchPolicy.CACHED_OR_FETCHED, callback)
    }

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) {
        val info = currentCustomerInfo()
        post { callback.onReceived(info) }
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        val offerings = testOfferings ?: Offerings(null, emptyMap())
        post { callback.onReceived(offerings) }
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        val info = currentCustomerInfo()
        post { callback.onReceived(info) }
    }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        post {
            callback.onError(
                PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Purchases are not available."),
                false,
            )
        }
    }

    private fun currentCustomerInfo(): CustomerInfo = testCustomerInfo ?: CustomerInfo.unpaid(appUserID)

    companion object {
        private var instance: Purchases? = null
        private var testCustomerInfo: CustomerInfo? = null
        private var testOfferings: Offerings? = null

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        /** Throws, as the real SDK does, when configure() was not called. */
        @JvmStatic
        val sharedInstance: Purchases
            get() = instance
                ?: throw UninitializedPropertyAccessException(
                    "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.",
                )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            val purchases = Purchases(configuration)
            instance = purchases
            return purchases
        }

        /**
         * For tests only: from now on the customer holds these active entitlements, with
         * [productIds] as active subscriptions; an empty set makes the customer unpaid again.
         * A listener already set is told at once.
         */
        @JvmStatic
        @JvmOverloads
        fun setTestEntitlementsForTest(entitlementIds: Set<String>, productIds: Set<String> = entitlementIds) {
            val productId = productIds.firstOrNull() ?: ""
            testCustomerInfo =
                if (entitlementIds.isEmpty() && productIds.isEmpty()) {
                    null
                } else {
                    CustomerInfo(
                        "\$RCAnonymousID:standin",
                        EntitlementInfos(entitlementIds.associateWith { EntitlementInfo(it, true, productId) }),
                        productIds,
                        productIds.associateWith { Date() },
                        emptyList(),
                    )
                }
            instance?.let { purchases ->
                purchases.updatedCustomerInfoListener?.let { listener ->
                    val info = purchases.currentCustomerInfo()
                    post { listener.onReceived(info) }
                }
            }
        }

        /** For tests only: the offerings the store answers from now on (null: none). */
        @JvmStatic
        fun setTestOfferingsForTest(offerings: Offerings?) {
            testOfferings = offerings
        }

        /** For tests only: forgets the configuration, any test entitlements and offerings. */
        @JvmStatic
        fun resetForTest() {
            instance = null
            testCustomerInfo = null
            testOfferings = null
        }

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post { block() }
        }
    }
}
