package purchase

import android.app.Activity
import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Buys the shortcut offer's discounted subscription through RevenueCat: looks up, among the
 * offerings' packages, the discount product (then the other discount products, then the regular
 * subscription) and starts its purchase. The premium state follows from RevenueCat's customer
 * info updates, which the offer screen's RevenueCatManager listens to.
 */
class OfferPurchaseHelper private constructor(private val activity: Activity) {
    private var discountOfferSubProductIds: List<String> = emptyList()
    private var discountOfferSubProductId: String? = null
    private var subProductId: String? = null

    fun setDiscountOfferSubProductIds(ids: List<String>) {
        discountOfferSubProductIds = ids
    }

    fun setDiscountOfferSubProductId(id: String?) {
        discountOfferSubProductId = id
    }

    fun setSubProductId(id: String?) {
        subProductId = id
    }

    fun buyFromCallback() {
        if (!Purchases.isConfigured) return
        Purchases.sharedInstance.getOfferingsWith(
            onError = { error -> Log.e(TAG, "offerings: ${error.message}") },
        ) { offerings ->
            val packages = offerings.all.values.flatMap { it.availablePackages }
            val candidates = listOfNotNull(discountOfferSubProductId) + discountOfferSubProductIds + listOfNotNull(subProductId)
            val selected =
                candidates.firstNotNullOfOrNull { id -> packages.firstOrNull { it.product.id == id } }
            if (selected == null) {
                Log.e(TAG, "no package for $candidates")
                return@getOfferingsWith
            }
            if (activity.isFinishing || activity.isDestroyed) return@getOfferingsWith
            Purchases.sharedInstance.purchase(
                PurchaseParams.Builder(activity, selected).build(),
                object : PurchaseCallback {
                    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                        Log.d(TAG, "purchased ${selected.product.id}")
                    }

                    override fun onError(error: PurchasesError, userCancelled: Boolean) {
                        Log.e(TAG, "purchase: ${error.message} cancelled=$userCancelled")
                    }
                },
            )
        }
    }

    companion object {
        private const val TAG = "OfferPurchaseHelper"

        fun newInstance(activity: Activity): OfferPurchaseHelper = OfferPurchaseHelper(activity)
    }
}
