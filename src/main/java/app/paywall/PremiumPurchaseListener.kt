package app.paywall

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.jallania.applockpro.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import tr.com.sytavex.common.premium.PremiumManager

class PremiumPurchaseListener(
    private val activity: FragmentActivity,
    val onSuccessCallback: ((Boolean) -> Unit)?,
    val onMessageCallback: ((String) -> Unit)?,
) : UpdatedCustomerInfoListener {
    /**
     * This must be assigned before setPremiumAndNotify is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _premiumManager: PremiumManager

    val successLiveData: MutableLiveData<Any?> = MutableLiveData()
    val errorLiveData: MutableLiveData<Any?> = MutableLiveData(null)
    val loadingLiveData: MutableLiveData<Any?> = MutableLiveData(null)

    var productName: String = ""
    var purchaseTime: Long = 0L
    var price: Double? = null
    val onCompletion: (() -> Unit)? = null

    override fun onReceived(customerInfo: CustomerInfo) {
        // Customer info updates are not handled here.
    }

    fun setPremiumAndNotify(isPremium: Boolean) {
        // Only a true value shows the message. A false value just clears the flag.
        if (isPremium) {
            onMessageCallback?.invoke(activity.applicationContext.getString(R.string.toast_purchase_completed))
            onCompletion?.invoke()
        }
        // The flag is written after the callbacks, so callbacks that read the premium state still
        // see the old value.
        _premiumManager.premium = isPremium
    }
}
