/*
 * Wraps an in-app purchase of one RevenueCat package and reports the outcome through callbacks and
 * LiveData. The inner OfferingState keeps the package chosen from loaded offerings, and
 * makePurchase buys it. A completed purchase calls onSuccessCallback and then setPremiumAndNotify,
 * which writes the premium flag and posts to successLiveData. A failed purchase posts its
 * PurchasesError to errorLiveData. premiumManager must be assigned before any purchase completes.
 */
package app.paywall

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.jallania.applockpro.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreTransaction
import tr.com.sytavex.common.premium.PremiumManager

class PremiumPurchaseListener(
    val activity: FragmentActivity,
    val onSuccessCallback: ((Boolean) -> Unit)?,
    val onMessageCallback: ((String) -> Unit)?,
) : UpdatedCustomerInfoListener {
    /**
     * Assigned from outside after construction; setPremiumAndNotify reads it, and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var premiumManager: PremiumManager

    val successLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the last PurchasesError from a failed purchase and starts at null.
     */
    val errorLiveData: MutableLiveData<Any?> = MutableLiveData(null)
    /**
     * Receives the selected package, or null, each time an offering load finishes.
     */
    val loadingLiveData: MutableLiveData<Any?> = MutableLiveData(null)

    var productName: String = ""
    var purchaseTime: Long = 0L
    var price: Double? = null
    val onCompletion: (() -> Unit)? = null

    /** The offering the dialog loaded; makePurchase buys its package. */
    val state = OfferingState()

    inner class OfferingState {
        var selectedPackage: Package? = null

        /** Keeps the first package of the offering stored under [offeringKey], null if none. */
        fun onOfferingLoaded(offerings: Offerings, offeringKey: String) {
            // A later load that finds nothing overwrites an earlier package with null, so
            // makePurchase then returns early.
            selectedPackage = offerings[offeringKey]?.availablePackages?.firstOrNull()
            // Setting value must happen on the main thread.
            loadingLiveData.value = selectedPackage
        }

        fun onExceptionError(error: PurchasesError) {
            errorLiveData.value = error
        }
    }

    /**
     * Buys the loaded package. Without a loaded package or a configured SDK the call does nothing.
     */
    fun makePurchase(activity: Activity) {
        val pkg = state.selectedPackage ?: return
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.purchase(
                PurchaseParams.Builder(activity, pkg).build(),
                object : PurchaseCallback {
                    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                        // The callback runs before premiumManager and successLiveData change.
                        onSuccessCallback?.invoke(true)
                        setPremiumAndNotify(true)
                    }

                    override fun onError(error: PurchasesError, userCancelled: Boolean) {
                        // userCancelled is not passed on, so a cancelled purchase reaches
                        // errorLiveData like any other error.
                        state.onExceptionError(error)
                    }
                }
            )
        }
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        // Customer info updates are not handled here.
    }

    /**
     * Only true sends the completion text to onMessageCallback. Both true and false are written to
     * premiumManager and successLiveData.
     */
    fun setPremiumAndNotify(isPremium: Boolean) {
        if (isPremium) {
            onMessageCallback?.invoke(activity.applicationContext.getString(R.string.toast_purchase_completed))
            onCompletion?.invoke()
        }
        premiumManager.premium = isPremium
        successLiveData.value = isPremium
    }
}
