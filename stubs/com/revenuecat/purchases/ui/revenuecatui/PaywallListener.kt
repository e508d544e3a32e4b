// Stand-in for the RevenueCat paywalls UI: the paywall's event listener (every event optional).
package com.revenuecat.purchases.ui.revenuecatui

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

interface PaywallListener {
    fun onPurchaseStarted(rcPackage: Package) {}

    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}

    fun onPurchaseError(error: PurchasesError) {}

    fun onPurchaseCancelled() {}

    fun onRestoreStarted() {}

    fun onRestoreCompleted(customerInfo: CustomerInfo) {}

    fun onRestoreError(error: PurchasesError) {}
}
