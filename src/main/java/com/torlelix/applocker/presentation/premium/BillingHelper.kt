package com.torlelix.applocker.presentation.premium

import ac.AppLogger
import admost.sdk.base.AdMost
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.torlelix.applocker.R
import kotlinx.coroutines.launch
import r3.SettingsDataManager

/**
 * BillingHelper provides a unified interface for managing in-app purchases using Google Play Billing.
 * It manages the full lifecycle of purchases including connection, querying products, launching billing flows,
 * and acknowledging purchases. It also updates subscription state and provides price info and success/error
 * feedback via callbacks and LiveData.
 */
class BillingHelper(
    private val activity: ComponentActivity,
    private val onSubscriptionChanged: ((Boolean) -> Unit)? = null,
    private val onMessage: ((String) -> Unit)? = null,
) {

    companion object {

    }

    // Billing client and related states
    private var skuDetails: SkuDetails? = null              // Details of the product being purchased
    private var errorMessage: String? = null                // Last error message, if any

    // Query parameters for fetching past purchases
    private val purchaseQueryParams = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.SkuType.INAPP)
        .build()

    // LiveData for observing the price of the product
    private val priceData = MutableLiveData<String>()
    val priceDataSource: LiveData<String> get() = priceData

    // Billing client instance
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }
    private val billingClient = createBillingClient(purchasesUpdatedListener)

    /**
     * Fetches past purchases and attempts to restore the premium status.
     */
    fun getPurchaseHistory() {
        val context = activity
        activity.lifecycleScope.launch {
            val purchases = HashSet(billingClient.queryPurchasesAsync(purchaseQueryParams).purchasesList)
            if (purchases.isEmpty()) {
                onMessage?.invoke(context.applicationContext.getString(R.string.paywall_error))
            }
            purchases.firstOrNull { purchase ->
                purchase.skus.contains("remove_ads_forever") || purchase.skus.contains("unlimited_ad_free_account")
            }?.let { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    updateSubscriptionState(true)
                    AppLogger.tag("BillingHelper").info("subs:true getPurchaseHistory")
                    // Notify UI of success message
                    onMessage?.invoke(context.applicationContext.getString(R.string.paywall_success))
                }
            }
        }
    }

    /**
     * Registers the lifecycle observer, connects the billing client and starts product queries.
     */
    fun init() {
        // Listen to activity lifecycle to end billing client connection
        activity.lifecycle.addObserver(activityObserver)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    activity.lifecycleScope.launchWhenStarted {
                        querySkuDetails()
                        validatePurchase()
                    }
                } else {
                    errorMessage = billingResult.debugMessage
                    AppLogger.info(
                        "Invalid Response code: ${billingResult.responseCode}, " +
                                "Message: ${billingResult.debugMessage}"
                    )
                }

            }

            override fun onBillingServiceDisconnected() {
                AppLogger.info("Service disconnected")
            }
        })
    }

    /**
     * Starts the purchase flow for the product.
     */
    fun launchPurchaseFlow() {
        if (skuDetails == null) {
            AppLogger.info(" billingErrorMessage".toString())
            return
        }
        val billingParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
        billingClient.launchBillingFlow(activity, billingParams)
    }

    /**
     * Handles the result of the purchase flow and acknowledges the purchase if needed.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { purchase ->
                activity.lifecycleScope.launch { handlePurchase(purchase) }
            }
        }
    }

    /**
     * Handles acknowledgment of a valid purchase.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return

        if (!purchase.isAcknowledged) {
            val ackParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            val response = billingClient.acknowledgePurchase(ackParams)
            if (response.responseCode != BillingClient.BillingResponseCode.OK) {
                AppLogger.info("Purchase ack")
                return
            }
        }
        // If product matches, mark as subscribed and notify
        if (purchase.skus.contains("remove_ads_forever")) {
            AppLogger.info("Success")
            onSubscriptionChanged?.invoke(true)
            updateSubscriptionState(true)
            AppLogger.tag("BillingHelper").info("subs:true handlePurchase")
            // Track in-app purchase with AdMost for analytics

                val amount = skuDetails?.priceAmountMicros?.toDouble() ?: 0.0
                val currency = skuDetails?.priceCurrencyCode ?: ""
                AdMost.getInstance().trackIAP(
                    purchase.originalJson,
                    purchase.signature,
                    amount,
                    currency,
                    null,
                    false
                )

        }
    }

    /**
     * Updates local and global subscription state.
     */
    private fun updateSubscriptionState(subscribed: Boolean) {
        AppLogger.tag("BillingHelper").info("subs:${subscribed} haveSubscription")
        SettingsDataManager(activity.applicationContext).setSubscribed(subscribed)
        PremiumManager.subscriptionState.value = subscribed
    }

    /**
     * Fetches details about available SKUs (products).
     */
    private suspend fun querySkuDetails() {
        val skuList = listOf("remove_ads_forever")
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        val result = billingClient.querySkuDetails(params)
        val all = result.skuDetailsList
        all?.let {
            val item = it.find { sku -> sku.sku == "remove_ads_forever" }
            priceData.value = item?.price // expose to UI
            skuDetails = item
        }
    }

    /**
     * Verifies past purchases and updates subscription state based on result.
     */
    private suspend fun validatePurchase() {
        val result = billingClient.queryPurchasesAsync(purchaseQueryParams)
        val purchaseList = HashSet(result.purchasesList)
        var subs = 0
        purchaseList.find { purchase ->
            purchase.skus.contains("remove_ads_forever") || purchase.skus.contains("unlimited_ad_free_account")
        }?.let { item ->
            if (item.purchaseState == Purchase.PurchaseState.PURCHASED) {
                subs++
                AppLogger.tag("BillingHelper").info("subs:${subs} validate.let")
            }
        }
        // Update local state based on validation
        updateSubscriptionState(subs > 0)
    }

    /**
     * Builder for billing client with default configuration.
     */
    private fun createBillingClient(
        purchasesUpdatedListener: PurchasesUpdatedListener
    ): BillingClient {
        return BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Observes lifecycle of activity to properly clean up billing client.
     */
    private val activityObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            billingClient.endConnection()
            activity.lifecycle.removeObserver(this)
        }
    }
}
