/*
 * Bridges the app's premium state to the RevenueCat SDK: it configures the SDK, silently restores
 * purchases, listens for customer-info changes and writes the resulting premium flag to
 * PremiumManager. fetchAvailableProducts loads one offering into three LiveData package slots plus
 * matching free-trial day counts, and updateSelectedPackage picks one slot as the shared
 * _selectedPackage. makePurchase buys that package, and every analytics event reads its name,
 * price and currency from the same field. initRevenueCatSDK must run first, because each
 * SDK-facing method returns early or does nothing while Purchases is unconfigured. A purchase also
 * needs a fetched offering, since _selectedPackage stays null until one has been processed.
 */
package tr.com.sytavex.common.premium

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.restorePurchasesWith
import timber.log.Timber
import tr.com.sytavex.common.R
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.extension.shortToast

/**
 * Also registers itself as the SDK's UpdatedCustomerInfoListener, so onReceived keeps the premium
 * flag in step with changes the SDK reports.
 */
class RevenueCatManager
    constructor(
        private val context: Context,
        private val userRepository: UserRepository,
        private val settingsDataManager: SettingsDataManager,
        private val premiumManager: PremiumManager,
        private val analyticsFacade: AnalyticsFacade,
    ) : UpdatedCustomerInfoListener {
        // These functions take the manager as a parameter and reach its private members, which a
        // companion object may do.
        companion object {
            /**
             * Legacy non-subscription product ids that still unlock premium.
             */
            private val LEGACY_AD_FREE_PRODUCT_IDS = setOf("remove_ads_forever", "unlimited_ad_free_account")

            /** Success callback of fetchAvailableProducts(offerName): the offering, else one retry with "default". */
            fun onOfferingsFetched(offerName: String, manager: RevenueCatManager, offerings: Offerings) {
                // getOffering yields null when the fetched offerings hold no offering with this
                // identifier.
                val offering = offerings.getOffering(offerName)
                if (offering != null) {
                    manager.processOffering(offering)
                } else {
                    // The counter rises at the start of every fetch. The first call leaves it at
                    // 1, so a missing offering triggers one retry with "default" (count 2). If
                    // that one is missing too, 2 is not below 2 and the result is false. The
                    // counter is never reset, so later fetches on this instance get no retry.
                    if (manager.fetchOfferAttempts < 2) {
                        manager.fetchAvailableProducts("default")
                    } else {
                        // Observers can read false as "no offering to show", unlike the initial
                        // null.
                        manager._productsFetchedSuccessfully.value = false
                    }
                }
            }

            /** Success callback of restorePurchases: reports and stores whether premium was restored. */
            fun onRestorePurchasesInfo(manager: RevenueCatManager, onResult: Function1<*, *>?, customerInfo: CustomerInfo) {
                val isPremium = manager.hasPremiumAccess(customerInfo)
                // onResult is typed with star projections, so it is cast back to the Boolean
                // callback that restorePurchases passes in.
                @Suppress("UNCHECKED_CAST")
                (onResult as ((Boolean) -> Unit)?)?.invoke(isPremium)
                // The caller's callback runs before the premium flag is written, so code inside it
                // cannot rely on PremiumManager already holding the new value.
                manager.haveSubscription(isPremium)
                // Sends nothing when no package is selected, because the event data comes from
                // _selectedPackage.
                manager.trackSubscriptionPaymentEvent()
            }
        }

        private val tag = "REVENUECAT_SDK"
        // Stored by initRevenueCatSDK. When it is null, configureRevenueCat only logs and leaves
        // the SDK unconfigured.
        private var _apiKey: String? = null
        private var _lastSettings: LastSettings? = null
        private var _selectedPackage: Package? = null

        // Counts offering requests over the instance's whole life and drives the single "default"
        // retry in onOfferingsFetched.
        private var fetchOfferAttempts = 0

        // Caps silentRestore at two rounds. Unconfigured checks and finished requests both count
        // toward it.
        private var restoreAttempts = 0

        // Slots 1 to 3 take availablePackages at index 0, 1 and 2. Further packages are never
        // exposed.
        private var _offerPackage1 = MutableLiveData<Package?>()
        private var _offerPackage2 = MutableLiveData<Package?>()
        private var _offerPackage3 = MutableLiveData<Package?>()

        // Free-trial length in days for the package in the matching slot. It starts at 0 until an
        // offering is processed.
        private var _package1Trial = MutableLiveData<Int?>(0)
        private var _package2Trial = MutableLiveData<Int?>(0)
        private var _package3Trial = MutableLiveData<Int?>(0)

        // Mirrors the trial of whichever slot updateSelectedPackage last chose.
        private val _selectedTrial = MutableLiveData<Int?>(0)
        // null means no fetch result yet. It becomes true once an offering is processed, and false
        // on an SDK error or when no usable offering is found.
        private val _productsFetchedSuccessfully = MutableLiveData<Boolean?>(null)

        val offerPackage1: LiveData<Package?> get() = _offerPackage1
        val offerPackage2: LiveData<Package?> get() = _offerPackage2
        val offerPackage3: LiveData<Package?> get() = _offerPackage3
        val productsFetchedSuccessfully: LiveData<Boolean?> get() = _productsFetchedSuccessfully
        val selectedTrial: LiveData<Int?> get() = _selectedTrial

        /**
         * Sends the first-time "started premium subscription" event if the user has no purchase history.
         */
        private fun checkAndSendStartedPremiumSubscriptionEvent() {
            // The flag is only written by checkPurchaseHistory during startup, so it reflects
            // history from before this purchase.
            if (settingsDataManager.hasPurchaseHistory.not()) {
                getSelectedPackageInfo()?.let { (_, price, currency) ->
                    analyticsFacade.sendStartedPremiumSubscriptionEvent(
                        AnalyticsEvent.StartedPremiumSubscription(
                            revenue = price,
                            currency = currency,
                        ),
                    )
                }
            }
        }

        /**
         * Checks purchase history and updates user preferences accordingly.
         */
        private fun checkPurchaseHistory(customerInfo: CustomerInfo) {
            // Any product with a purchase date, or any one-time transaction, counts as history.
            settingsDataManager.hasPurchaseHistory =
                customerInfo.allPurchaseDatesByProduct.isNotEmpty() ||
                    customerInfo.nonSubscriptionTransactions.isNotEmpty()
        }

        /**
         * Configures the RevenueCat SDK with the provided API key and user settings.
         */
        private fun configureRevenueCat() {
            // Without a key nothing is configured, so Purchases.isConfigured stays false and the
            // public methods later return early.
            _apiKey?.let { apiKey ->
                Purchases.logLevel = LogLevel.DEBUG
                Purchases.configure(
                    configuration =
                        PurchasesConfiguration
                            .Builder(context, apiKey)
                            .showInAppMessagesAutomatically(false)
                            .appUserID(userRepository.userId)
                            .build(),
                )
                // sharedInstance is only usable after configure, which is why these settings
                // follow it.
                with(Purchases.sharedInstance) {
                    allowSharingPlayStoreAccount = true
                    collectDeviceIdentifiers()
                }
            } ?: run {
                // tag applies to the next log call only, so it is set right before each message.
                Timber.Forest.also {
                    it.tag(tag)
                    it.i("api key required!")
                }
            }
        }

        /**
         * Returns plan name, price and currency of the selected package, if available.
         */
        private fun getSelectedPackageInfo(): Triple<String, Double, String>? {
            // Returns null when nothing is selected, so every analytics sender built on it
            // silently skips.
            return _selectedPackage?.let { pkg ->
                val name =
                    when (pkg.identifier) {
                        "\$rc_monthly" -> "Monthly"
                        "\$rc_annual" -> "Annually"
                        "\$rc_weekly" -> "Weekly"
                        "\$rc_three_month" -> "Three Month"
                        else -> "Unknown"
                    }
                // Converts micros to units: 4_990_000 micros becomes 4.99.
                val price = pkg.product.price.amountMicros / 1_000_000.0
                val currency = pkg.product.price.currencyCode
                Triple(name, price, currency)
            }
        }

        /**
         * Converts a billing period into days, supporting DAY, WEEK, and MONTH units.
         */
        private fun getTrialDay(
            billingPeriodValue: Int?,
            billingPeriodUnit: String?,
        ): Int {
            // Example: value 1 with unit WEEK gives 7, and 1 MONTH gives 30. Any other unit, or a
            // missing value or unit, gives 0.
            if (billingPeriodValue == null || billingPeriodUnit == null) return 0
            return when (billingPeriodUnit) {
                "DAY" -> billingPeriodValue
                "WEEK" -> billingPeriodValue * 7
                "MONTH" -> billingPeriodValue * 30
                else -> 0
            }
        }

        /**
         * Handles successful purchase events and sends relevant analytics and feedback.
         */
        private fun handlePurchaseSuccess(from: String?) {
            // Runs only from the purchase callback. Premium is granted last, after the toast and
            // all analytics.
            context.shortToast(context.getString(R.string.paywall_success))
            // Same Analytics class as the import, written with its full package name.
            tr.com.sytavex.common.analytics.firebase.Analytics
                .instance()
                .purchased(context, from ?: "")
            sendEvents(from)
            haveSubscription(true)
        }

        /**
         * True when the customer currently has any active subscription OR any
         * legacy non-subscription transaction matching [LEGACY_AD_FREE_PRODUCT_IDS].
         */
        private fun hasPremiumAccess(customerInfo: CustomerInfo): Boolean =
            customerInfo.activeSubscriptions.isNotEmpty() ||
                customerInfo.nonSubscriptionTransactions.any { it.productIdentifier in LEGACY_AD_FREE_PRODUCT_IDS }

        /**
         * Logs purchase errors with details.
         */
        private fun logPurchaseError(message: String) {
            // Uses the same one-shot tag pattern as configureRevenueCat.
            Timber.Forest.also {
                it.tag(tag)
                it.e("Purchase failed: $message")
            }
        }

        /**
         * Processes offerings and updates LiveData and trial information.
         */
        private fun processOffering(offering: Offering) {
            // LiveData.setValue notifies active observers at once, so an observer reacting to true
            // here runs before the package slots are updated.
            _productsFetchedSuccessfully.value = true
            // Packages are set before trials. The selection made inside setPackages still carries
            // the old trial values; processTrialDays then selects again with the fresh ones.
            setPackages(offering)
            processTrialDays(offering)
        }

        /**
         * Processes trial days for available packages and updates LiveData.
         */
        private fun processTrialDays(offering: Offering) {
            // Index i of this list matches slot i+1, in the same order setPackages uses.
            val trialLiveDataList = listOf(_package1Trial, _package2Trial, _package3Trial)

            // Packages beyond the third still get a trial computed, but the size check drops it.
            offering.availablePackages.forEachIndexed { index, pkg ->
                val trialOption = pkg.product.subscriptionOptions?.freeTrial
                val billingPeriodValue =
                    pkg.product.subscriptionOptions
                        ?.freeTrial
                        ?.freePhase
                        ?.billingPeriod
                        ?.value
                val billingPeriodUnit =
                    pkg.product.subscriptionOptions
                        ?.freeTrial
                        ?.freePhase
                        ?.billingPeriod
                        ?.unit
                        ?.name

                // A package without a free-trial option gets 0 days even if the period fields
                // could be read.
                val trialDay =
                    if (trialOption != null) {
                        getTrialDay(billingPeriodValue, billingPeriodUnit)
                    } else {
                        0
                    }

                // Guards the lookup, which would otherwise throw for a fourth or later package.
                if (index < trialLiveDataList.size) {
                    trialLiveDataList[index].value = trialDay
                }
                // Runs on each iteration, so after the loop slot 2 is selected with its own trial
                // and no selection event is sent. With a single package, slot 2 is empty, which
                // leaves _selectedPackage null.
                updateSelectedPackage(2, false)
            }
        }

        /**
         * Sends analytics event for successful purchase.
         */
        private fun sendAnalytics(
            selectedPackage: Package?,
            from: String?,
        ) {
            // Unlike getSelectedPackageInfo, the price is passed as raw micros: 4_990_000 micros
            // is sent as 4990000.0.
            selectedPackage?.let {
                // A null origin is reported as "Paywall" here, while handlePurchaseSuccess passes
                // "" to purchased.
                Analytics.instance().customInAppPurchase(
                    context,
                    it.product.id,
                    it.product.price.amountMicros
                        .toFloat(),
                    it.product.price.currencyCode,
                    "success",
                    from ?: "Paywall",
                )
            }
        }

        /**
         * Sends all relevant events and analytics after a successful purchase.
         */
        private fun sendEvents(from: String?) {
            // All four senders read _selectedPackage, so all of them skip when it is null.
            sendSubscriptionStartedEvent()
            sendAnalytics(_selectedPackage, from)
            checkAndSendStartedPremiumSubscriptionEvent()
            trackSubscriptionPaymentEvent()
        }

        /**
         * Sends an event when the user taps the purchase button.
         */
        private fun sendPurchaseClickEvent() {
            // Sent before the package check below, so a tap with no package sends no tap event.
            getSelectedPackageInfo()?.let { (name, price, currency) ->
                analyticsFacade.trackEvent(
                    AnalyticsEvent.StartPremiumSubscriptionTapped(
                        optionName = name,
                        price = price,
                        currency = currency,
                    ),
                )
            }
        }

        /**
         * Sends an event when the user selects a package.
         */
        private fun sendSelectionEvent() {
            getSelectedPackageInfo()?.let { (name, price, currency) ->
                analyticsFacade.trackEvent(
                    AnalyticsEvent.PremiumOptionSelected(
                        optionName = name,
                        price = price,
                        currency = currency,
                    ),
                )
            }
        }

        /**
         * Sends an event when a subscription is started.
         */
        private fun sendSubscriptionStartedEvent() {
            getSelectedPackageInfo()?.let { (name, price, currency) ->
                analyticsFacade.trackEvent(
                    AnalyticsEvent.PremiumSubscriptionStarted(
                        optionName = name,
                        price = price,
                        currency = currency,
                    ),
                )
            }
        }

        /**
         * Sets available packages to LiveData.
         */
        private fun setPackages(offering: Offering) {
            // getOrNull leaves a slot null when the offering has fewer packages than slots.
            val packages = offering.availablePackages
            _offerPackage1.value = packages.getOrNull(0)
            _offerPackage2.value = packages.getOrNull(1)
            _offerPackage3.value = packages.getOrNull(2)
            // Selects the second slot by default, without sending a selection event.
            updateSelectedPackage(2, false)
        }

        /**
         * Applies premium feature settings if available.
         */
        private fun setPremiumFeatures() {
            // Does nothing until setLastSettings has been called.
            _lastSettings?.let { settings ->
                settingsDataManager.openLastPremiumSettings(settings)
            }
        }

        /**
         * Attempts to silently restore purchases up to two times.
         */
        private fun silentRestore() {
            // Trace while configured: the first success sets the count to 1, updates premium and
            // starts a second restore. That one sets it to 2, and its own recursive call returns
            // at this check. While unconfigured, the count goes from 0 to 2 in two immediate
            // calls.
            if (restoreAttempts >= 2) return
            if (Purchases.isConfigured.not()) {
                restoreAttempts++
                silentRestore()
                return
            }
            // The error and success paths both count an attempt and retry through the same cap.
            Purchases.sharedInstance.restorePurchasesWith(
                onError = {
                    restoreAttempts++
                    silentRestore()
                },
                onSuccess = { customerInfo ->
                    restoreAttempts++
                    val isPremium = hasPremiumAccess(customerInfo)
                    haveSubscription(isPremium)
                    silentRestore()
                    if (isPremium) {
                        // Runs after the next restore is requested, since that request only starts
                        // and does not block.
                        setPremiumFeatures()
                    }
                },
            )
        }

        /**
         * Starts customer info listeners.
         */
        private fun startListener() {
            // Reads current customer info once, then registers for later changes.
            getCustomerInfoWith()
            updatedCustomerInfoListener()
        }

        /**
         * Tracks subscription payment event.
         */
        private fun trackSubscriptionPaymentEvent() {
            getSelectedPackageInfo()?.let { (_, price, currency) ->
                analyticsFacade.trackSubscriptionPaymentEvent(
                    AnalyticsEvent.SubscriptionPayment(
                        revenue = price,
                        currency = currency,
                    ),
                )
            }
        }

        private fun updatedCustomerInfoListener() {
            // While unconfigured no listener is registered, so onReceived never fires.
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.updatedCustomerInfoListener = this
            }
        }

        private fun getCustomerInfoWith() {
            if (Purchases.isConfigured) {
                // Only success is handled. A failed lookup leaves the premium flag and stored
                // settings untouched.
                Purchases.sharedInstance.getCustomerInfoWith(
                    onSuccess = { customerInfo ->
                        settingsDataManager.subscriptionName =
                            customerInfo.activeSubscriptions.firstOrNull() ?: ""
                        haveSubscription(hasPremiumAccess(customerInfo))
                        checkPurchaseHistory(customerInfo)
                    },
                )
            }
        }

        /**
         * Fetches available products and offerings from RevenueCat.
         *
         * When called without args, the offering id is read from the
         * [HarnessDefaults.FF_MAIN_PAYWALL_OFFER] harness flag. Callers
         * can pass an explicit offering id instead.
         */
        fun fetchAvailableProducts(offerName: String = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_MAIN_PAYWALL_OFFER)) {
            // Returns without touching productsFetchedSuccessfully, which then stays null.
            if (!Purchases.isConfigured) return
            // Counted before the request, which is what the retry check in onOfferingsFetched
            // relies on.
            fetchOfferAttempts += 1
            Purchases.sharedInstance.getOfferingsWith(
                onSuccess = { offerings -> onOfferingsFetched(offerName, this, offerings) },
                onError = {
                    _productsFetchedSuccessfully.value = false
                },
            )
        }

        /** Product ids of the packages of the last fetched offering, in the offering's order. */
        fun getDiscountOfferSubProductIds(): List<String> =
            listOfNotNull(_offerPackage1.value, _offerPackage2.value, _offerPackage3.value).map { it.product.id }

        /** Product id of the package currently selected from that offering. */
        fun getDiscountOfferSubProductId(): String? = _selectedPackage?.product?.id

        /** Product id of the offering's first package. */
        fun getSubProductId(): String? = _offerPackage1.value?.product?.id

        // The single point that writes the premium flag, used by startup, the listener, both
        // restore paths and purchase success.
        fun haveSubscription(isPremium: Boolean) {
            Timber.Forest.also {
                it.tag(tag)
                it.d("haveSubscription, isPremium: $isPremium")
            }
            // Writes whatever the caller decided, including false, so a later call can revoke
            // premium.
            premiumManager.premium = isPremium
            // Passes null to updateUserProperties after the flag has been written.
            analyticsFacade.updateUserProperties(null)
        }

        /**
         * Initializes the RevenueCat SDK and starts listeners.
         */
        fun initRevenueCatSDK(apiKey: String?) {
            // The key is stored on every call, but configuration only happens while the SDK is
            // unconfigured, so a later key is not applied.
            _apiKey = apiKey
            if (!Purchases.isConfigured) {
                configureRevenueCat()
            }
            // Listeners and the silent restore run on every call. Both check isConfigured
            // themselves.
            startListener()
            silentRestore()
        }

        /**
         * Initiates a purchase for the selected package.
         */
        fun makePurchase(
            activity: Activity,
            from: String?,
        ) {
            // Returns with no event and no log while unconfigured.
            if (Purchases.isConfigured.not()) return
            sendPurchaseClickEvent()
            val params =
                _selectedPackage?.let {
                    PurchaseParams.Builder(activity, it).build()
                } ?: run {
                    logPurchaseError("selectedPackage is NULL")
                    // A non-local return: makePurchase ends here without calling the SDK.
                    return
                }
            Purchases.sharedInstance.purchase(
                params,
                object : PurchaseCallback {
                    override fun onCompleted(
                        storeTransaction: StoreTransaction,
                        customerInfo: CustomerInfo,
                    ) {
                        // Stored before success handling, from the info returned with the
                        // transaction.
                        settingsDataManager.subscriptionName =
                            customerInfo.activeSubscriptions.firstOrNull() ?: ""
                        // from is passed on so the analytics can attribute the purchase.
                        handlePurchaseSuccess(from)
                    }

                    // userCancelled is not checked, so a cancellation is logged the same way as an
                    // error.
                    override fun onError(
                        error: PurchasesError,
                        userCancelled: Boolean,
                    ) {
                        // Logged only. Premium state and the UI are left unchanged.
                        logPurchaseError("${error.message} (${error.code})")
                    }
                },
            )
        }

        // Called by the SDK whenever customer info changes, once registered by
        // updatedCustomerInfoListener.
        override fun onReceived(customerInfo: CustomerInfo) {
            haveSubscription(hasPremiumAccess(customerInfo))
        }

        /**
         * Restores user purchases if possible.
         */
        fun restorePurchases(
            onError: (() -> Unit)? = null,
            onResult: ((Boolean) -> Unit)? = null,
        ) {
            // The error callback runs synchronously here, before any SDK call.
            if (Purchases.isConfigured.not()) {
                onError?.invoke()
                return
            }
            // Unlike silentRestore, there is no retry and premium features are not reapplied.
            Purchases.sharedInstance.restorePurchasesWith(
                onError = {
                    onError?.invoke()
                },
                onSuccess = { customerInfo -> onRestorePurchasesInfo(this, onResult, customerInfo) },
            )
        }

        /**
         * Sets last settings for premium features.
         */
        fun setLastSettings(lastSettings: LastSettings) {
            // Read only by setPremiumFeatures after a silent restore finds premium.
            _lastSettings = lastSettings
        }

        /**
         * Updates the selected package and trial.
         */
        fun updateSelectedPackage(
            state: Int,
            isFromClick: Boolean = true,
        ) {
            // Built from the current LiveData values, so it reflects the most recent fetch.
            val map =
                mapOf(
                    1 to (_offerPackage1.value to _package1Trial.value),
                    2 to (_offerPackage2.value to _package2Trial.value),
                    3 to (_offerPackage3.value to _package3Trial.value),
                )
            // A state outside 1 to 3 changes nothing, though a click still sends a selection event
            // for the old package.
            map[state]?.let { (pkg, trial) ->
                _selectedPackage = pkg
                // Both values are updated together, so selectedTrial always belongs to
                // _selectedPackage.
                _selectedTrial.value = trial
            }
            // Internal selections pass false, so only user choices are tracked.
            if (isFromClick) sendSelectionEvent()
        }
    }
