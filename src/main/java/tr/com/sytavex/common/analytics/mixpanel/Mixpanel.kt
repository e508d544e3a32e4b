/*
 * Implements AnalyticsProvider on top of a single instance stored in mixpanelInstance, which init
 * creates or reuses from a shared per-token cache. init must run first: trackEvent,
 * updateParticularPropertiesField and updateUserProfile reach the instance only through
 * mixpanelInstance?., so they do nothing while it is null. trackAdImpression turns its nullable ad
 * details into a MaxAdImpression event and sends it through trackEvent. updateUserProfile reads
 * SettingsDataManager, PremiumManager, MrecSurveyManager and Harness flags into one property map,
 * writes each entry, then calls c() once at the end.
 */
package tr.com.sytavex.common.analytics.mixpanel

import timber.log.Timber
import Yf.n_2
import android.content.Context
import android.content.pm.PackageManager
import java.util.HashMap
import org.json.JSONObject
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsProvider
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.harness.model.HarnessFlagKey
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.extension.Permission
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.survey.mrec.MrecSurveyManager
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.common.utils.ThemeUtil

class Mixpanel(
    private val context: Context,
    private val userRepository: UserRepository,
    private val settingsDataManager: SettingsDataManager,
    private val premiumManager: PremiumManager,
    private val mrecSurveyManager: MrecSurveyManager,
) : AnalyticsProvider {

    /**
     * Stays null until init finds the INTERNET permission granted; every other method reads it, so
     * a null here turns each of them into a no-op.
     */
    private var mixpanelInstance: n_2? = null

    /**
     * Returns every Harness flag as a map keyed by the flag name; nested-object
     * flags contribute their variation name. Returns empty if the flags instance
     * can't be obtained.
     */
    private fun buildHarnessFlagProperties(): Map<String, Any?> {
        // runCatching turns any exception thrown while reading INSTANCE into null, so profile
        // updates still go out, just without flag properties.
        val flags = runCatching { HarnessFeatureFlags.INSTANCE }.getOrNull() ?: return emptyMap()
        // associate keeps the last value when two keys share a name, so a duplicate flag name
        // yields one property.
        return HarnessDefaults.ALL.associate { key ->
            key.name to when (key) {
                is HarnessFlagKey.JsonObject -> flags.variationName(key)
                else -> flags.get(key)
            }
        }
    }

    /**
     * In the Pro build an empty secretAnswerAfterRemoveEncrypt reports JSON null instead of the
     * stored question; in other builds the question is always reported.
     */
    private fun getSecurityQuestion(): Any {
        return if (SetClassPackage.isApplockPro()) if (settingsDataManager.secretAnswerAfterRemoveEncrypt.isEmpty()) JSONObject.NULL else settingsDataManager.secretQuestion else settingsDataManager.secretQuestion
    }

    /**
     * Creates the instance only on the first successful call, but sends userRepository.userId
     * through e() on every call, including repeat calls.
     */
    fun init(token: String) {
        if (mixpanelInstance == null) {
            var instance: n_2? = null
            // n_2.k acts as both the cache and the lock, so concurrent callers cannot both create
            // and register an instance for the same token and context.
            synchronized(n_2.k) {
                val appContext = context.applicationContext

                // n_2.m is filled once and then reused for every instance built afterwards.
                if (n_2.m == null) {
                    n_2.m = n_2.l.I(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null)
                }

                // The cache is two levels deep: token, then application context. Two different
                // tokens therefore get separate inner maps and separate instances, even for the
                // same app.
                val targetInstances = n_2.k[token] ?: run {
                    val newMap = HashMap<Context, n_2>()
                    n_2.k[token] = newMap
                    newMap
                }

                // Keying by applicationContext rather than the passed context means every Activity
                // or Service of one app shares one instance per token.
                instance = targetInstances[appContext]
                if (instance == null) {
                    val appPackageManager = appContext.packageManager
                    val appPackageName = appContext.packageName
                    // Without the INTERNET permission nothing is created or cached, instance stays
                    // null, and a later init call tries again.
                    if (appPackageManager != null && appPackageName != null && appPackageManager.checkPermission("android.permission.INTERNET", appPackageName) == PackageManager.PERMISSION_GRANTED) {
                        instance = n_2(appContext, n_2.m, token)
                        n_2.f(context, instance)
                        targetInstances[appContext] = instance
                    }
                }

                // Runs under the lock on every path, whether an instance was found, created or
                // skipped.
                n_2.b(context)
            }
            mixpanelInstance = instance
        }

        val app = mixpanelInstance
        app?.e(userRepository.userId)
    }

    override fun sendStartedPremiumSubscriptionEvent(event: AnalyticsEvent) {
        super.sendStartedPremiumSubscriptionEvent(event)
    }

    fun syncRetryBackoffUserProperty() {
        updateParticularPropertiesField(
            key = "FF_Use_Retry_Backoff",
            value = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_RETRY_BACKOFF),
        )
    }

    /**
     * Each null argument falls back to 0.0 or "". For example, a null revenue with a "USD"
     * currency produces an event with revenue 0.0; currency, adPlatform and the context parameter
     * are not placed in the event.
     */
    override fun trackAdImpression(context: Context, adPlatform: String?, adUnitId: String?, adFormat: String?, networkName: String?, revenue: Double?, currency: String?, precision: String?, adPlacement: String?, country: String?, networkPlacementId: String?, activePremiumSubscription: Boolean) {
        val event = AnalyticsEvent.MaxAdImpression(
            revenue ?: 0.0,
            precision ?: "",
            adPlacement ?: "",
            country ?: "",
            adFormat ?: "",
            networkName ?: "",
            networkPlacementId ?: "",
            adUnitId ?: "",
            activePremiumSubscription,
        )
        trackEvent(event)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        mixpanelInstance?.let { instance ->
            val properties = event.properties
            // A null properties map is passed on as a null JSONObject rather than an empty one.
            val props = if (properties != null) JSONObject(properties) else null
            val name = event.eventName
            // The event is recorded only when d() returns false; otherwise it is silently dropped.
            if (!instance.d()) {
                instance.h(props, name, false)
            }
        }
    }

    override fun trackSubscriptionPaymentEvent(event: AnalyticsEvent) {
        super.trackSubscriptionPaymentEvent(event)
    }

    override fun trackUnlockedTimesEvent(event: AnalyticsEvent) {
        super.trackUnlockedTimesEvent(event)
    }

    override fun trackUtilitiesEvent(event: AnalyticsEvent) {
        super.trackUtilitiesEvent(event)
    }

    /**
     * Pushes one profile property and then calls c(), whereas updateUserProfile calls c() only
     * once after writing many properties.
     */
    fun updateParticularPropertiesField(key: String, value: Any?) {
        // A null value is replaced by JSONObject.NULL so the property is written as an explicit
        // JSON null; the argument order here is value first, then key.
        mixpanelInstance?.f?.E(value ?: JSONObject.NULL, key)
        mixpanelInstance?.c()

        // The log line is written even when mixpanelInstance is null and nothing was sent.
        val tree = Timber.Forest
        tree.tag("MixpanelDebug")
        tree.i("Single profile update sent: $key -> $value")
    }

    /**
     * Properties for disabled settings are set to JSONObject.NULL rather than left out, so a
     * previously stored profile value is overwritten with null.
     */
    fun updateUserProfile(themeCategory: String?) {
        val passwordType = settingsDataManager.passwordType
        val securityQuestion = getSecurityQuestion()
        val biometricEnabled = settingsDataManager.isBiometric
        val unlockAnimation = if (settingsDataManager.isUnlockAnimationActive) settingsDataManager.unlockAnimationName else JSONObject.NULL
        val lockTimerEnabled = settingsDataManager.isLockTimer
        val relockTimerTime = if (settingsDataManager.isRealockTimer) settingsDataManager.realockTimerTime else JSONObject.NULL
        val spyCameraEnabled = settingsDataManager.isSpyCamera
        val fakeAppIcon = if (settingsDataManager.isFakeAppIconActive) settingsDataManager.fakeAppIconValue else JSONObject.NULL
        val incorrectAlert = if (settingsDataManager.isAlertInIncorrect) settingsDataManager.alertIncorrectName else JSONObject.NULL
        val newAppAlertEnabled = settingsDataManager.isNewAppAlert
        val fakeMessageCloseType = if (settingsDataManager.isFakeMessageActive) settingsDataManager.fakeMessageCloseType else JSONObject.NULL
        val lockedAppCount = settingsDataManager.lockedAppCount
        val totalAppCount = settingsDataManager.totalAppCount
        // The plan name is reported only while premiumManager.premium is true; otherwise the
        // property is null.
        val subscriptionPlan = if (premiumManager.premium) settingsDataManager.subscriptionName else JSONObject.NULL
        val showNewPermissionDialog = settingsDataManager.isShowNewPermissionDialog
        val pushNotificationEnabled = Permission.isPushNotificationPermission(context)
        val deviceRam = settingsDataManager.deviceRam
        val screenHeightDp = settingsDataManager.screenHeightDp
        val ffAdaptiveRatePositionPinCode = settingsDataManager.screenHeightDp
        val freeTrialEnabled = settingsDataManager.freeTrialEnabled
        val freeTrialSource = settingsDataManager.freeTrialSource
        val freeTrialDays = settingsDataManager.freeTrialDays
        val freeTrialPosition = settingsDataManager.freeTrialPosition
        val gaid = settingsDataManager.gaid
        val isDarkMode = ThemeUtil.isDeviceDark(context)
        val darkModeEnable = settingsDataManager.isDarkModeEnable
        val webBlockerInterestStatus = settingsDataManager.webBlockerInterestStatus
        val surveyState = mrecSurveyManager.getCurrentState()
        val surveyEnabled = !surveyState.isDisabled
        // An empty assigned creative becomes JSON null, and ad_scenario uses the same rule below.
        val surveyCreative = surveyState.assignedCreative.ifEmpty { JSONObject.NULL }
        val onboarding555Version = settingsDataManager.isOnBoarding555
        val deviceType = settingsDataManager.deviceType
        val adScenario = settingsDataManager.adConfigScenario.ifEmpty { JSONObject.NULL }
        val fakeCrashMessageActive = settingsDataManager.isFakeMessageActive
        val vibrateOnTouchActive = settingsDataManager.isVibrationOnTouch
        val vibrateOnIncorrectActive = settingsDataManager.isVibrationIncorrect
        val invisibleLinesActive = settingsDataManager.isLineVisibility
        val adaptiveFingerprintActive = settingsDataManager.isAdaptiveFingerprint
        val lockRecentAppsActive = settingsDataManager.isRecentAppsLock
        val appLockEnabled = settingsDataManager.isAppLockStatus
        val incorrectAttemptLimit = settingsDataManager.attemptLimit

        // Bucket property for the premium theme-category experiment.
        val premiumThemeCategoryState =
            if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PREMIUM_THEME_CATEGORY_ENABLED)) "enabled" else "control"

        // The map keeps insertion order, and a key that appears again replaces the earlier value
        // in place.
        val map = mutableMapOf<String, Any?>(
            "Passcode Type" to passwordType,
            "Security Question" to securityQuestion,
            "Biometrics Enabled?" to biometricEnabled,
            "Unlock Animation Type" to unlockAnimation,
            "Safe Time Interval Enabled?" to lockTimerEnabled,
            "Relock Time Configuration" to relockTimerTime,
            "Spy Camera Enabled?" to spyCameraEnabled,
            "Fake App Icon Configuration" to fakeAppIcon,
            "Incorrect Alert Configuration" to incorrectAlert,
            "New App Alert Enabled?" to newAppAlertEnabled,
            "Fake Crash Message Configuration" to fakeMessageCloseType,
            "Number of Apps Locked" to lockedAppCount,
            "Total Number of Apps" to totalAppCount,
            "Premium Subscription Plan" to subscriptionPlan,
            "New Permission Dialog" to showNewPermissionDialog,
            "Push Notifications Enabled" to pushNotificationEnabled,
            "Overlay Screen Mrec Show Frequency" to HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_ADS_AND_RATE_US_COUNT).adsCount,
            "Device Ram" to deviceRam,
            "Screen Height Dp" to screenHeightDp,
            "FF_Default_Passcode" to "4 Digit Pin",
            "FF_DOOA_Permission_Updated_Gif" to true,
            "Screen Height Dp" to ffAdaptiveRatePositionPinCode,
            "FF_Xiaomi_tips_enabled" to true,
            "free_trial_enabled" to freeTrialEnabled,
            "free_trial_source" to freeTrialSource,
            "free_trial_days" to freeTrialDays,
            "free_trial_position" to freeTrialPosition,
            "GAID" to gaid,
            "device_dark_mode" to isDarkMode,
            "app_dark_mode_enabled" to darkModeEnable,
            "web_blocker_interest_status" to webBlockerInterestStatus,
            "FF_MREC_Survey_Enabled" to surveyEnabled,
            "FF_MREC_Survey_Creative" to surveyCreative,
            "FF_Onboarding_555_Version" to onboarding555Version,
            "Device Type" to deviceType,
            "FF_Premium_Theme_Category" to premiumThemeCategoryState,
            "Fake Crash Message Enabled?" to fakeCrashMessageActive,
            "Vibrate On Touch Enabled?" to vibrateOnTouchActive,
            "Vibrate On Incorrect Enabled?" to vibrateOnIncorrectActive,
            "Invisible Lines Enabled?" to invisibleLinesActive,
            "Adaptive Fingerprint Focus Enabled?" to adaptiveFingerprintActive,
            "Lock Recent Apps Enabled?" to lockRecentAppsActive,
            "AppLock Enabled?" to appLockEnabled,
            "Incorrect Attempt Limit" to incorrectAttemptLimit,
            "ad_scenario" to adScenario,
        )

        // A null themeCategory leaves the key out entirely, so any earlier stored value is not
        // cleared.
        themeCategory?.let {
            map.put("Theme Category", it)
        }

        // Include the recorded onboarding flag outcome once it has been stored.
        if (settingsDataManager.hasRecordedOnboardingFfOutcome) {
            // The key is added only once hasRecordedOnboardingFfOutcome is true; before that, the
            // property is not sent at all.
            map.put("onboarding_ff_no_treatment", settingsDataManager.onboardingFfNoTreatment)
        }

        // Add every Harness flag as a profile property too.
        val finalMap = map + buildHarnessFlagProperties()

        // Values go to E() exactly as stored, so null values from Harness flags are passed through
        // without the JSONObject.NULL substitution used in updateParticularPropertiesField.
        mixpanelInstance?.f?.let { people ->
            for ((key, value) in finalMap) {
                people.E(value, key)
            }
        }

        // c() is called once, after every property has been written.
        mixpanelInstance?.c()
    }
}
