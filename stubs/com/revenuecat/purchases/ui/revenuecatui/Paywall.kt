// Stand-in for the RevenueCat paywalls UI: the paywall composable. It shows the offering's packages
// (product id and price), a restore button and, when asked, a close button, and does what the
// real paywall does with them through the SDK: a package's tap starts its purchase, which the
// stand-in SDK refuses, and restore finds nothing; the listener hears each step.
package com.revenuecat.purchases.ui.revenuecatui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreTransaction

@Composable
fun Paywall(options: PaywallOptions) {
    val activity = LocalContext.current as Activity
    val listener = options.listener
    Column(modifier = Modifier.padding(24.dp)) {
        if (options.shouldDisplayDismissButton) {
            TextButton(onClick = options.dismissRequest) { Text("Close") }
        }
        options.offering?.availablePackages?.forEach { pkg ->
            Button(onClick = {
                listener?.onPurchaseStarted(pkg)
                Purchases.sharedInstance.purchase(
                    PurchaseParams.Builder(activity, pkg).build(),
                    object : PurchaseCallback {
                        override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                            listener?.onPurchaseCompleted(customerInfo, storeTransaction)
                        }

                        override fun onError(error: PurchasesError, userCancelled: Boolean) {
                            if (userCancelled) listener?.onPurchaseCancelled() else listener?.onPurchaseError(error)
                        }
                    },
                )
            }) { Text("${pkg.product.id} ${pkg.product.price.formatted}") }
        }
        TextButton(onClick = {
            listener?.onRestoreStarted()
            Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) {
                    listener?.onRestoreCompleted(customerInfo)
                }

                override fun onError(error: PurchasesError) {
                    listener?.onRestoreError(error)
                }
            })
        }) { Text("Restore purchases") }
    }
}
