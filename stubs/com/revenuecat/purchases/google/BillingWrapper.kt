// Stand-in for the RevenueCat SDK's Play Billing wrapper (not served): records the billing
// client's setup result and hands errors to their callbacks (androidx.room.CallbackRunnable cases
// 26 and 27). Nothing is ever bought: billing answers unpaid.
package com.revenuecat.purchases.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.revenuecat.purchases.PurchasesError

class BillingWrapper {
    var connected = false
        private set

    companion object {
        @JvmStatic fun d(result: BillingResult, wrapper: BillingWrapper) {
            wrapper.connected = result.responseCode == BillingClient.BillingResponseCode.OK
        }

        @JvmStatic fun e(onError: Function1<PurchasesError, Unit>, error: PurchasesError) {
            onError.invoke(error)
        }
    }
}
