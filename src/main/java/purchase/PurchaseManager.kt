package purchase

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreTransaction
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.premium.PremiumManager

/**
 * In-app purchases of the onboarding paywall through RevenueCat: loads the offerings, buys the
 * package at the card index the dialog shows (the current offering's monthly and annual
 * packages, cheapest first) and keeps the premium state in step with the customer info.
 */
class PurchaseManager @Inject constructor(
    val context: Context,
    val userIdProvider: UserRepository,
    private val premiumManager: PremiumManager,
) : UpdatedCustomerInfoListener {
    internal val _closeEvent = MutableLiveData<Unit?>()
    val closeEvent: LiveData<Unit?> = _closeEvent

    internal val _purchaseEvent = MutableLiveData<Result<CustomerInfo>?>()
    val purchaseEvent: LiveData<Result<CustomerInfo>?> = _purchaseEvent

    internal val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    internal val _errorEvent = MutableLiveData<PurchasesError?>()
    val errorEvent: LiveData<PurchasesError?> = _errorEvent

    internal val _restoreEvent = MutableLiveData<Result<CustomerInfo>?>()
    val restoreEvent: LiveData<Result<CustomerInfo>?> = _restoreEvent

    var isPurchasing = false

    private var offerings: Offerings? = null

    /** Emits the offerings once RevenueCat returns them (null on an error). */
    fun getOfferingsFlow(): Flow<Offerings?> = callbackFlow {
        if (!Purchases.isConfigured) {
            trySend(null)
            close()
            return@callbackFlow
        }
        Purchases.sharedInstance.getOfferings(
            object : ReceiveOfferingsCallback {
                override fun onReceived(offerings: Offerings) {
                    this@PurchaseManager.offerings = offerings
                    trySend(offerings)
                    close()
                }

                override fun onError(error: PurchasesError) {
                    _errorEvent.postValue(error)
                    trySend(null)
                    close()
                }
            },
        )
        awaitClose()
    }

    /** Buys the package at [index] of the cards; nothing happens while a purchase runs. */
    fun purchase(activity: Activity, index: Int) {
        if (isPurchasing || !Purchases.isConfigured) return
        val offering = offerings?.current ?: return
        val packages: List<Package> =
            listOfNotNull(offering.monthly, offering.annual).sortedBy { it.product.price.amountMicros }
        val pkg = packages.getOrNull(index) ?: return
        isPurchasing = true
        _loading.value = true
        Purchases.sharedInstance.purchase(
            PurchaseParams.Builder(activity, pkg).build(),
            object : PurchaseCallback {
                override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                    isPurchasing = false
                    _loading.postValue(false)
                    onReceived(customerInfo)
                    _purchaseEvent.postValue(Result.success(customerInfo))
                }

                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    isPurchasing = false
                    _loading.postValue(false)
                    _errorEvent.postValue(error)
                    _purchaseEvent.postValue(Result.failure(Exception(error.message)))
                }
            },
        )
    }

    /** Same rule as RevenueCatManager: an active subscription or a legacy ad-free product. */
    override fun onReceived(customerInfo: CustomerInfo) {
        premiumManager.setPremium(
            customerInfo.activeSubscriptions.isNotEmpty() ||
                customerInfo.nonSubscriptionTransactions.any { it.productIdentifier in LEGACY_AD_FREE_PRODUCT_IDS },
        )
    }

    private companion object {
        val LEGACY_AD_FREE_PRODUCT_IDS = setOf("remove_ads_forever", "unlimited_ad_free_account")
    }
}
