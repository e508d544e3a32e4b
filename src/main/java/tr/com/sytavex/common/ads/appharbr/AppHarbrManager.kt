package tr.com.sytavex.common.ads.appharbr

import timber.log.Timber
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.appharbr.sdk.configuration.AHSdkConfiguration
import com.appharbr.sdk.configuration.AHSdkDebug
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.AdStateResult
import com.appharbr.sdk.engine.AppHarbr
import com.appharbr.sdk.engine.InitializationFailureReason
import com.appharbr.sdk.engine.listeners.AdIncidentInfo
import com.appharbr.sdk.engine.listeners.OnAppHarbrInitializationCompleteListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.utils.SetClassPackage

/**
 * Controls AppHarbr initialization and interstitial wrapping with a feature flag. Builds that are
 * not Applock Pro are always NONE.
 */
class AppHarbrManager(
    private val context: Context,
    private val analytics: AnalyticsFacade
) {
    /**
     * Starts as null, so the first initializeIfEligible call always counts as a config change.
     */
    private var lastConfig: AppHarbrConfig? = null
    private var isInitialized = false
    private var isInitializationAttempted = false

    private fun shouldEnableForCurrentUser(mode: AppHarbrConfig): Boolean {
        return mode == AppHarbrConfig.TRACKING || mode == AppHarbrConfig.ACTIVE
    }

    fun getAppHarbrConfigValue(): AppHarbrConfig {
        // Returns before the flag is read, so no analytics property is written for these builds.
        if (!SetClassPackage.isApplockPro()) return AppHarbrConfig.NONE

        // Analytics gets the raw number while fromRaw maps anything outside 1..3 to NONE. For
        // example, 7 is reported as 7 but behaves as NONE.
        val value = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_APPHARBR_CONFIG).toInt()
        analytics.updateParticularPropertiesField("ff_appharbr_config", value)
        return AppHarbrConfig.fromRaw(value)
    }

    /**
     * Initializes AppHarbr based on current flags.
     */
    fun initializeIfEligible() {
        val config = getAppHarbrConfigValue()
        Timber.tag(TAG)
        Timber.i("AppHarbrManager : RC AppHarbr Config mode $config")

        // 1. Config state logic
        if (lastConfig != config) {
            Timber.tag(TAG)
            Timber.i("AppHarbrManager : config changed from $lastConfig to $config, resetting init state")
            // Clearing both flags lets a change such as TRACKING to ACTIVE initialize again with
            // the other key.
            isInitialized = false
            isInitializationAttempted = false
            lastConfig = config
        }
        if (!shouldEnableForCurrentUser(config)) {
            Timber.tag(TAG)
            Timber.i("AppHarbrManager : no initialization")
            return
        }
        Timber.tag(TAG)
        Timber.i("AppHarbrManager : yes initialization")
        // 2. Prevents duplicate or redundant runs
        if (isInitialized || isInitializationAttempted) return
        // Set before the asynchronous initialize call, so repeated calls made while it is pending
        // return at the check above.
        isInitializationAttempted = true

        // 3. Config-based key
        val appKey = when (config) {
            AppHarbrConfig.TRACKING -> "YOUR_APPHARBR_TRACKING_KEY"
            AppHarbrConfig.ACTIVE -> "YOUR_APPHARBR_ACTIVE_KEY"
            else -> {
                // none includes invalid values
                isInitializationAttempted = false
                return
            }
        }

        // 4. Configuration
        val sdkConfiguration = AHSdkConfiguration.Builder(appKey)
            .withDebugConfig(AHSdkDebug(false))
            .build()

        // 5. Call
        AppHarbr.initialize(
            context.applicationContext,
            sdkConfiguration,
            object : OnAppHarbrInitializationCompleteListener {
                override fun onSuccess() {
                    isInitialized = true
                    Timber.tag(TAG)
                    Timber.i("AppHarbrManager SDK Initialized Successfully")
                }

                override fun onFailure(reason: InitializationFailureReason) {
                    // Clearing both flags makes the next initializeIfEligible call retry.
                    isInitialized = false
                    isInitializationAttempted = false
                    Timber.tag(TAG)
                    Timber.d("AppHarbrManager SDK Initialization Failed: ${reason.readableHumanReason}")
                }
            }
        )
    }


    /**
     * Determines if the interstitial ad should be blocked.
     * It inspects the AppHarbr result for an interstitial ad.
     * @param interstitialAd The MAX interstitial ad that is about to be (or has been) loaded.
     * @return `true` if the ad should be blocked, `false` otherwise.
     */
    fun shouldBlockInterstitial(interstitialAd: MaxInterstitialAd): Boolean {

        // Only ACTIVE blocks. TRACKING always returns false here.
        if (getAppHarbrConfigValue() != AppHarbrConfig.ACTIVE) {
            Timber.tag(TAG)
            Timber.i("AppHarbrManager : mode is not ACTIVE . Block is close")
            return false
        } else {
            Timber.tag(TAG)
            Timber.i("AppHarbrManager : mode is  ACTIVE . Block is open")
        }

        // apply logs the result, and the state is then compared on that same result.
        return AppHarbr.getInterstitialResult(interstitialAd).apply {
            if (adStateResult == AdStateResult.BLOCKED) {
                Timber.tag(TAG)
                Timber.i("AppHarbrManager : Interstitial is BLOCKED")
            }else {
                Timber.tag(TAG)
                Timber.i("AppHarbrManager : Interstitial is NOT BLOCKED")
            }
        }.adStateResult == AdStateResult.BLOCKED
    }

    /**
     * Skips the init-state flags and passes a null listener, so isInitialized is never updated
     * from here. NONE falls back to the tracking key.
     */
    fun testAppHarbr(isShowDebug: Boolean = false){

        val config = getAppHarbrConfigValue()

        val sdkName = AdSdk.MAX
        if (isShowDebug){
            AppHarbr.launchIntegrationDashboard(sdkName)
        }

        // 3. Config-based key
        val appKey = when (config) {
            AppHarbrConfig.TRACKING -> "YOUR_APPHARBR_TRACKING_KEY"
            AppHarbrConfig.ACTIVE -> "YOUR_APPHARBR_ACTIVE_KEY"
            else -> {
                // none includes invalid values
                "YOUR_APPHARBR_TRACKING_KEY"
            }
        }

        // 4. Configuration
        val sdkConfiguration = AHSdkConfiguration.Builder(appKey)
            .withDebugConfig(AHSdkDebug(true))
            .build()

        // 5. Call
        AppHarbr.initialize(
            context,
            sdkConfiguration,
            null
        )
    }
    /**
     * Wraps the original MAX interstitial ad listener with AppHarbr logic.
     *
     * @param interstitialAd The MAX interstitial ad.
     * @param maxAdListener The original listener.
     * @param onBlocked Called when AppHarbr blocks the interstitial.
     * @return The listener wrapped by AppHarbr, or [maxAdListener] when AppHarbr is not enabled.
     */
    fun wrapInterstitialListener(
        interstitialAd: MaxInterstitialAd,
        maxAdListener: MaxAdListener,
        onBlocked: (() -> Unit)?
    ): MaxAdListener? {
        val config = getAppHarbrConfigValue()

        return when {
            // NONE hands back the original listener unchanged, without wrapping.
            config == AppHarbrConfig.NONE -> {
                // User belongs to the "NONE" group: Keep Max listener
                maxAdListener
            }

            else -> {
                // User belongs to either "TRACKING" or "ACTIVE" groups: Add listener via AppHarbr
                initializeIfEligible()
                if (!shouldEnableForCurrentUser(config)) {
                    // If AppHarbr cannot be initialized for the user, return the Max listener
                    maxAdListener
                } else {
                    // and wrap it through AppHarbr
                    AppHarbr.addInterstitial(
                        AdSdk.MAX,
                        interstitialAd,
                        null,
                        maxAdListener,
                        ProcessLifecycleOwner.get().lifecycle,
                        { info: AdIncidentInfo? ->
                            if (info != null) {
                                // onBlocked runs only when the incident asks for a new ad. A null
                                // info or shouldLoadNewAd false is ignored.
                                if (info.shouldLoadNewAd) {
                                    Timber.tag(TAG)
                                    Timber.i("AppHarbrManager - On Interstitial Blocked: $info")
                                    onBlocked?.invoke()
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    enum class AppHarbrConfig(val value: Int) {
        NONE(1),
        TRACKING(2),
        ACTIVE(3);

        companion object {
            /**
             * Matches on literal numbers rather than value. Any other number, for example 0 or 4,
             * becomes NONE.
             */
            fun fromRaw(raw: Int): AppHarbrConfig = when (raw) {
                1 -> NONE
                2 -> TRACKING
                3 -> ACTIVE
                else -> NONE   // Invalid values fall into the None group
            }
        }
    }

    companion object {

        const val TAG = "AppHarbrSDK"
    }


}
