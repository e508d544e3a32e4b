/*
 * Holds the paywall state for the UI: regular and trial package pairs, the selected plan, the
 * discount, the load status and the trial lengths. PaywallPurchaseCallback fills the package and
 * discount fields. selectPackage then picks a package by index from the trial or regular pair
 * according to isMonthly and publishes the matching discount. As an UpdatedCustomerInfoListener it
 * also keeps premiumManager in step with customer info updates.
 */
package app.paywall2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.OfferPaymentMode
import com.revenuecat.purchases.models.Period
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.premium.PremiumManager

class PaywallViewModel(
    val context: Context,
    val userRepository: UserRepository,
    val settingsDataManager: SettingsDataManager,
    val premiumManager: PremiumManager,
    val analyticsFacade: AnalyticsFacade,
) : UpdatedCustomerInfoListener {

    var packageOne: Package? = null
    var packageTwo: Package? = null

    // Trial paketleri
    var trialPackageOne: Package? = null
    var trialPackageTwo: Package? = null

    val mutablePackageOne = MutableLiveData<Package?>()
    /**
     * The public properties are the same MutableLiveData objects as the mutable ones, not
     * read-only views.
     */
    val packageOneLiveData: MutableLiveData<Package?> = mutablePackageOne

    val mutablePackageTwo = MutableLiveData<Package?>()
    val packageTwoLiveData: MutableLiveData<Package?> = mutablePackageTwo

    // true = trial packages are selected, false = regular packages
    val mutableIsMonthly = MutableLiveData<Boolean?>(true)
    val isMonthly: MutableLiveData<Boolean?> = mutableIsMonthly

    // Selected package and its index
    val mutableSelectedPlan =
        MutableLiveData<Pair<Package?, Int?>?>(Pair(null, null))
    val selectedPlan: MutableLiveData<Pair<Package?, Int?>?> = mutableSelectedPlan

    /**
     * Null until a callback reports: true after trial offerings load, false after an error.
     */
    val mutableIsLoaded = MutableLiveData<Boolean?>(null)
    val isLoaded: MutableLiveData<Boolean?> = mutableIsLoaded

    val mutableDiscount = MutableLiveData<Pair<Int, Int>?>()
    val discount: MutableLiveData<Pair<Int, Int>?> = mutableDiscount

    // Trial discount info (cheaper index, percentage)
    var trialDiscountInfo: Pair<Int, Int>? = null

    // Regular package discount info (cheaper index, percentage)
    var discountInfo: Pair<Int, Int>? = null

    var isPremiumFlag: Boolean = false
    var isSubscribedFlag: Boolean = false

    val mutableSavings = MutableLiveData<Pair<Int?, Int?>?>()

    fun getSavings(): Pair<Int, Int> {
        return Pair(
            mutableSavings.value?.first ?: 0,
            mutableSavings.value?.second ?: 0,
        )
    }

    /**
     * Index 0 or 1 picks from the pair chosen by isMonthly, treating null as false; any other
     * index stores a null package with that index. Example: isMonthly true and index 1 select
     * trialPackageTwo and publish trialDiscountInfo.
     */
    fun selectPackage(index: Int) {
        val isMonthly = mutableIsMonthly.value ?: false
        val packageToSelect = when (index) {
            0 -> if (isMonthly) trialPackageOne else packageOne
            1 -> if (isMonthly) trialPackageTwo else packageTwo
            else -> null
        }
        mutableSelectedPlan.value = Pair(packageToSelect, index)
        mutableDiscount.value = if (isMonthly) trialDiscountInfo else discountInfo
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        // Premium follows whether any subscription is active; unlike the kind 0 callback,
        // subscriptionName is left unchanged.
        val isPremium = customerInfo.activeSubscriptions.isNotEmpty()
        premiumManager.premium = isPremium
        analyticsFacade.updateUserProperties(null)
    }

    companion object ProductNames {

        // Length of the package's free-trial phase in days; 0 when it has none
        @JvmStatic
        fun trialDaysOf(card: Package?): Int {
            // Takes the first FREE_TRIAL pricing phase of the default option; a missing package,
            // product, option, phase or period gives 0.
            val phase = card?.product?.defaultOption
                ?.pricingPhases
                ?.firstOrNull { it.offerPaymentMode == OfferPaymentMode.FREE_TRIAL }
                ?: return 0
            val period = phase.billingPeriod ?: return 0
            val n = period.value
            // Months and years count as 30 and 365 days, so a 2-week trial gives 14 and a 1-month
            // trial 30.
            return when (period.unit) {
                Period.Unit.DAY -> n
                Period.Unit.WEEK -> n * 7
                Period.Unit.MONTH -> n * 30
                Period.Unit.YEAR -> n * 365
                Period.Unit.UNKNOWN -> 0
            }
        }
    }

}
