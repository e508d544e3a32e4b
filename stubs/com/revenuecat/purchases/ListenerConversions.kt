// Stand-in for the RevenueCat purchases SDK: the lambda forms of the callback methods
// (getCustomerInfoWith, getOfferingsWith, restorePurchasesWith).
@file:JvmName("ListenerConversionsKt")

package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

private val ON_ERROR_STUB: (error: PurchasesError) -> Unit = {}

fun Purchases.getCustomerInfoWith(
    fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED,
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) {
    getCustomerInfo(fetchPolicy, customerInfoCallback(onError, onSuccess))
}

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (offerings: Offerings) -> Unit,
) {
    getOfferings(
        object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) = onSuccess(offerings)

            override fun onError(error: PurchasesError) = onError(error)
        },
    )
}

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) {
    restorePurchases(customerInfoCallback(onError, onSuccess))
}

private fun customerInfoCallback(
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit,
): ReceiveCustomerInfoCallback =
    object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)

        override fun onError(error: PurchasesError) = onError(error)
    }
