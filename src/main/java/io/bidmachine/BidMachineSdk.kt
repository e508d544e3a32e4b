/*
 * Holds the SDK's shared state in one lazily created instance and turns publisher settings, device
 * privacy preferences and the server's init response into the values the rest of the SDK reads.
 * The companion's static initialize runs its setup at most once per process, while getInstance
 * builds the instance under double-checked locking. handleInitResponse writes the response into
 * several process-wide stores, derives a restriction mode and hands both to SessionInitTask on
 * TaskRunner. buildRestrictions, reached directly or through loadRestrictions, maps that mode plus
 * the privacy flags into a PrivacyConfig. notifyInitFinished then flips the init flags and posts
 * every waiting callback.
 */
package io.bidmachine

import android.app.Application
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.i0_2
import cache.MediaCache
import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value
import com.explorestack.protobuf.adcom.d_2
import config.EventConfigHolder
import core.ErrorReporter
import core.TaskRunner
import ads.dispatch.SessionInitTask
import events.populateEvents
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.TokenConfiguration
import io.bidmachine.protobuf.sdk.RestrictionMode
import logging.LogMessageProvider
import mraid.MraidConfig
import network.InternetPolicy
import prefs.readInt
import prefs.readLong
import prefs.readString
import prefs.writeLong
import app.privacy.BmifvState
import app.privacy.ConsentConfig
import app.privacy.PlatformPrivacySettings
import app.privacy.PrivacyConfig
import privacy.PrivacyFlag
import app.privacy.PrivacyGroupRestrictions
import privacy.PrivacyManager
import app.privacy.PrivacyRestriction
import privacy.ProtoRestrictionModeMapping
import app.privacy.PublisherPrivacySettings
import privacy.RestrictionModeMapping
import tasks.SdkTask
import tracking.BidTracker
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class BidMachineSdk {

    companion object {

        /**
         * Volatile so the unlocked read in getInstance sees a fully built object; it is a public
         * var, so it can also be assigned from outside getInstance.
         */
        @Volatile
        var instance: BidMachineSdk? = null

        /**
         * Set before any setup work runs, so a failed lifecycle registration or analytics start is
         * never retried by a later initialize call.
         */
        val applicationInitialized = AtomicBoolean(false)

        /**
         * Runs once when the companion is first touched, before getInstance or initialize can run;
         * the formatter is assigned before configure is called with the current settings.
         */
        init {
            ErrorReporter.formatter = LogFormatter(22)
            ErrorReporter.configure(ErrorReporter.settings)
        }

        /**
         * The fast path returns without locking once instance is set; the second null check inside
         * the lock stops two racing threads from each creating an instance.
         */
        @JvmStatic
        fun getInstance(): BidMachineSdk {
            // Double-checked locking for initialize instance
            return instance ?: synchronized(BidMachineSdk::class.java) {
                instance ?: BidMachineSdk().also { instance = it }
            }
        }

        @JvmStatic
        fun initialize(context: Context) {
            if (!applicationInitialized.compareAndSet(false, true)) {
                return
            }
            // Register the activity lifecycle tracker only once per process
            try {
                // This flag is separate from applicationInitialized and stays true even if the
                // context is not an Application, in which case no tracker is registered at all.
                if (LifecycleRegistry.registered.compareAndSet(false, true)) {
                    try {
                        val applicationContext = context.applicationContext
                        if (applicationContext is Application) {
                            applicationContext.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.reportError(e)
                    }
                }
            } catch (ignored: Throwable) {
            }
            // A failure here is swallowed so analytics start-up cannot abort initialize.
            try {
                BidMachineAnalytics.initialize(context)
            } catch (ignored: Throwable) {
            }
        }

    }

    var initializer: SdkInitializer? = null
    var appContext: Context? = null
    var token: String? = null
    var publisher: Publisher? = null
    var initInProgress: Boolean = false

    /**
     * Concurrent set so callbacks can be added while notifyInitFinished iterates; the same
     * callback added twice is kept once, and null entries are accepted but skipped when notifying.
     */
    val initCallbacks: MutableSet<InitializationCallback?> = CopyOnWriteArraySet()
    val initializing = AtomicBoolean(false)
    val initialized = AtomicBoolean(false)

    val eventConfig = EventConfigHolder(null)
    val eventConfigLiveData = i0_2(eventConfig)

    val privacyManager = PrivacyManager().apply {
        publisherSettings = PublisherPrivacySettings(null, null, null, null, null, null, null, null)
    }

    /**
     * Starts with one price floor of 0.01 under a random UUID id.
     */
    val priceFloorParams = PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01)
    val appParams = AppParams(AppInfoProvider())
    val deviceParams = DeviceParams(DeviceConnectionParams())
    val dataStore = DataStore()
    val initStateTracker = InitStateTracker(1)
    /**
     * Cleared and refilled from the event list on every handleInitResponse.
     */
    val trackEventMap: EnumMap<TrackEventType, TrackEvent> = EnumMap(TrackEventType::class.java)
    val listeners: MutableList<MetricsTrackerListener> = CopyOnWriteArrayList()
    val bidTracker: BidTracker = BidTracker()
    val bmifvHolder = BmifvState()
    val adcomStore = d_2(28)
    val assetCacheInitializer = BidMachineAssetCacheInitializer()
    val installInfoProvider = InstallInfoProvider()

    var targetingParams = TargetingParams()

    init {
        CustomParams()
    }

    /**
     * Both timeouts stay 0 until handleInitResponse copies them from the server.
     */
    var adRequestTmax: Int = 0
    var adNetworksLoadingTimeout: Int = 0

    var sessionStartTime: Long = 0L

    /**
     * 0 means not yet computed; getBootupTime fills it on first use and returns it afterwards.
     */
    var bootupTimeCache: Long = 0L

    val sdkTask = SdkTask(this, 6)

    /**
     * Takes a restriction mode from 0 to 3, where 0 counts as 1, and combines publisher settings
     * with IAB values from device preferences. One privacy flag is resolved per restriction rule,
     * each flag is mapped to per-group restrictions, and the strictest value of each group is
     * kept.
     */
    fun buildRestrictions(restriction: Int): PrivacyConfig {
        var mode = restriction
        val mSessionId = SessionManager.get().sessionId
        val privacyPublisherSettings = privacyManager.publisherSettings
        val iabPreferences = privacyManager.iabPreferences
        // read the IAB privacy values stored on the device
        val privacySystemSettings: PlatformPrivacySettings
        // Without IAB preferences the problem is reported and every device-side privacy value is
        // null, so only publisher settings can raise flags.
        if (iabPreferences == null) {
            ErrorReporter.channel.report("PrivacyManager", LogMessageProvider(25))
            privacySystemSettings = PlatformPrivacySettings(null, null, null, null, null, null, null)
        } else {
            val preferences = iabPreferences.preferences
            val consentString = preferences.readString("IABConsent_ConsentString", null)
            // "1" gives true, any other stored string gives false, and a missing key gives null.
            val subjectToGdpr = preferences.readString("IABConsent_SubjectToGDPR", null)?.let { it == "1" }
            val tcString = preferences.readString("IABTCF_TCString", null)
            // The flag is read raw because it may be stored as Int or Long; any other type or a
            // read failure yields null.
            val gdprAppliesValue: Int? = try {
                if (preferences.contains("IABTCF_gdprApplies")) {
                    when (val raw = preferences.all["IABTCF_gdprApplies"]) {
                        is Int -> raw
                        is Long -> raw.toInt()
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
            // only 0 and 1 are valid values of the flag
            val gdprApplies = gdprAppliesValue?.takeIf { it == 0 || it == 1 }?.let { it == 1 }
            val usPrivacyString = preferences.readString("IABUSPrivacy_String", null)
            val gppString = preferences.readString("IABGPP_HDR_GppString", null)
            val gppSid = preferences.readString("IABGPP_GppSID", null)
            // "7_8" gives [7, 8], "7_x" gives [7] because non-numeric parts are dropped, and an
            // empty string gives an empty list.
            val gppSectionIds = gppSid?.split("_")
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull { it.toIntOrNull() }
            privacySystemSettings = PlatformPrivacySettings(
                consentString,
                subjectToGdpr,
                tcString,
                gdprApplies,
                usPrivacyString,
                gppString,
                gppSectionIds
            )
        }
        // resolve privacy flags of every restriction rule
        val resolvedItems = PrivacyManager.restrictionTypes.map { rule ->
            when (rule.type) {
                // The publisher's US privacy string takes precedence over the device one; "1YYN"
                // has length 4 and 'Y' at index 2, so it opts out, while a string of any other
                // length yields NONE.
                0 -> {
                    val ccpaString = privacyPublisherSettings.usPrivacyString
                        ?: privacySystemSettings.usPrivacyString
                    // the third character of the US privacy string marks the opt-out
                    if (ccpaString != null && ccpaString.length == 4 &&
                        ccpaString[2].equals('Y', ignoreCase = true)
                    ) PrivacyFlag.CCPA_OPT_OUT else PrivacyFlag.NONE
                }

                // COPPA comes only from publisher settings; null or false yields NONE.
                1 -> {
                    if (privacyPublisherSettings.coppa == true) PrivacyFlag.COPPA else PrivacyFlag.NONE
                }

                // The publisher's gdprApplies overrides the device value, and null on both sides
                // yields NONE. Publisher hasConsent decides when set; otherwise a missing device
                // consentInfo counts as consent, and a present one needs consented and not
                // rejected.
                2 -> {
                    val gdprApplies = privacyPublisherSettings.gdprApplies
                        ?: privacySystemSettings.gdprApplies
                    if (gdprApplies == true) {
                        val hasConsent = privacyPublisherSettings.hasConsent
                        val userConsent = if (hasConsent != null) {
                            hasConsent
                        } else {
                            val consentInfo = privacySystemSettings.consentInfo
                            consentInfo == null || consentInfo.consented && !consentInfo.rejected
                        }
                        if (userConsent) PrivacyFlag.NONE else PrivacyFlag.GDPR_NO_CONSENT
                    } else {
                        PrivacyFlag.NONE
                    }
                }

                else -> {
                    // check for non-personalized data state only
                    if (privacyPublisherSettings.limitedAds == true) PrivacyFlag.NON_PERSONALIZED else PrivacyFlag.NONE
                }
            }
        }
        // drop NONE unless it is the only flag
        var privacyItems = resolvedItems.distinct()
        // [NONE, COPPA, NONE] becomes [NONE, COPPA] and then [COPPA], while [NONE] alone stays
        // [NONE].
        val activeItems = privacyItems.minus(PrivacyFlag.NONE).takeIf { it.isNotEmpty() }
        if (activeItems != null) {
            privacyItems = activeItems
        }
        // mode - 1 indexes RestrictionModeMapping.cases below, so 0 is raised to 1 to keep that
        // index at zero or above.
        if (mode == 0) {
            mode = 1
        }
        val pass = PrivacyRestriction.PASS
        val mask = PrivacyRestriction.MASK
        // privacyItems is only empty when there are no restriction rules; a single NONE then
        // stands in for the mapping.
        val flags = if (privacyItems.isEmpty()) listOf(PrivacyFlag.NONE) else privacyItems
        // Each flag's ordinal picks a row and the mapped mode picks a column; ordinals 3 and 4
        // give all PASS in every mode. Argument order is sensitiveId, network, preciseLocation,
        // deviceFingerprint, demographics, so the first ordinal-2 row masks sensitiveId and
        // demographics.
        val restrictionsList = flags.map { flag ->
            when (flag.ordinal) {
                0 -> when (RestrictionModeMapping.cases[mode - 1]) {
                    1 -> PrivacyGroupRestrictions()
                    2 -> PrivacyGroupRestrictions(mask, mask, mask, mask, mask)
                    3 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }

                1, 2 -> when (RestrictionModeMapping.cases[mode - 1]) {
                    1 -> PrivacyGroupRestrictions(network = pass, preciseLocation = pass, deviceFingerprint = pass)
                    2 -> PrivacyGroupRestrictions(mask, pass, pass, pass, mask)
                    3 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }

                3 -> when (RestrictionModeMapping.cases[mode - 1]) {
                    1, 2, 3 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }

                4 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)

                else -> throw NoWhenBranchMatchedException()
            }
        }
        // the strictest restriction of every group wins
        var groupRestrictions = PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
        // The fold starts from all PASS and takes maxOf per field independently, so flag order
        // does not change the result and a single all-PASS entry leaves everything PASS.
        for (other in restrictionsList) {
            groupRestrictions = PrivacyGroupRestrictions(
                maxOf(groupRestrictions.sensitiveId, other.sensitiveId),
                maxOf(groupRestrictions.network, other.network),
                maxOf(groupRestrictions.preciseLocation, other.preciseLocation),
                maxOf(groupRestrictions.deviceFingerprint, other.deviceFingerprint),
                maxOf(groupRestrictions.demographics, other.demographics)
            )
        }
        val dataRestrictions = DataRestrictionsImpl(
            groupRestrictions,
            privacyPublisherSettings,
            privacySystemSettings
        )
        // The mode passed in here has already been raised from 0, so a returned config never
        // carries mode 0.
        return PrivacyConfig(
            mSessionId,
            mode,
            privacyPublisherSettings,
            privacySystemSettings,
            privacyItems,
            groupRestrictions,
            dataRestrictions,
            ConsentConfig(mSessionId)
        )
    }

    /**
     * Applies the response to process-wide stores, then schedules SessionInitTask with appContext,
     * the same request id and the derived restriction mode.
     */
    fun handleInitResponse(reqId: String, response: InitResponse, initMaxWaiting: String?) {
        UrlProvider.setAuctionUrlFromInit(response.endpoint)
        // Cleared first so events absent from the new response do not linger from an earlier one.
        trackEventMap.apply {
            clear()
            populateEvents(response.eventList)
        }
        val eventConfiguration = response.eventConfiguration
        // The identity check against the default instance detects an unset field, which is stored
        // as null rather than as an empty configuration.
        eventConfig.configuration =
            if (eventConfiguration === AdExtension.EventConfiguration.getDefaultInstance()) null else eventConfiguration
        SessionManager.get().setSessionResetAfter(response.sessionResetAfter)
        adRequestTmax = response.adRequestTmax
        adNetworksLoadingTimeout = response.adNetworksLoadingTimeout
        InternetPolicy.showWithoutInternet = response.showWithoutInternet
        val tokenConfigurationsList: List<TokenConfiguration>? = response.tokenConfigurationsList
        val tokenConfigurations = TokenConfigStore.configurations
        // Cleared on every response; entries whose type has no matching AdFormat are skipped, and
        // a later entry for the same format overwrites an earlier one.
        tokenConfigurations.clear()
        if (tokenConfigurationsList != null) {
            for (configuration in tokenConfigurationsList) {
                val format = AdFormat.byRemoteName(configuration.type) ?: continue
                tokenConfigurations[format] = configuration
            }
        }
        val adCachePlacementControlMap: Map<String, AdCachePlacementControl>? =
            response.adCachePlacementControlMap
        var restriction = 0
        if (adCachePlacementControlMap != null) {
            // Replaced only when the response carries the map; otherwise the previous controls and
            // MediaCache size remain.
            val placementControls = AdCachePlacements.controls
            placementControls.clear()
            placementControls.putAll(adCachePlacementControlMap)
            // the cache limit covers interstitial and rewarded placements together
            var maxCacheSize = adCachePlacementControlMap[AdsType.Interstitial.getName()]?.maxCacheSize ?: 0
            val rewardedControl = adCachePlacementControlMap[AdsType.Rewarded.getName()]
            if (rewardedControl != null) {
                maxCacheSize += rewardedControl.maxCacheSize
            }
            if (maxCacheSize > 5 && maxCacheSize > 0) {
                MediaCache.maxSize = maxCacheSize
            }
        }
        val internal: Struct = response.extras.internal
        val value: Value? = internal.fieldsMap["mraid_js"]
        // A missing or non-string value resets mraidJs to null instead of keeping an earlier
        // script.
        MraidConfig.mraidJs = if (value != null && value.hasStringValue()) value.stringValue else null
        val restrictionMode: RestrictionMode? = response.restrictionMode
        if (restrictionMode != null) {
            // Any mapped value other than 1, 2 or 3, or a null mode, leaves restriction at 0,
            // which buildRestrictions treats as 1.
            when (ProtoRestrictionModeMapping.cases[restrictionMode.ordinal]) {
                1 -> restriction = 1
                2 -> restriction = 2
                3 -> restriction = 3
            }
        }
        TaskRunner.execute(
            appContext, SessionInitTask(
                this, reqId,
                response, initMaxWaiting,
                restriction
            )
        )
    }

    /**
     * Stored ordinal 1 gives mode 2, while a missing key (-1) or an out-of-range value such as 5
     * gives 0, which buildRestrictions treats as 1.
     */
    fun loadRestrictions(context: Context): PrivacyConfig {
        val storedOrdinal = context.getPreferences().readInt("restriction_mode", -1)
        // restore the mode from its stored ordinal, 0 when nothing matches
        var mode = 0
        for (candidate in 1..3) {
            if (candidate - 1 == storedOrdinal) {
                mode = candidate
                break
            }
        }
        return buildRestrictions(mode)
    }

    /**
     * An empty cached value counts as missing and triggers a fresh read; whatever obtainBMIFV
     * returns, null included, is cached for the next call.
     */
    fun getBmifv(context: Context): String? {
        with(bmifvHolder) {
            val cached = cachedValue
            var mBmifv: String? = if (cached.isNullOrEmpty()) null else cached
            if (mBmifv == null) {
                mBmifv = BidMachineSharedPreferenceKt.obtainBMIFV(context, source)
                cachedValue = mBmifv
            }
            return mBmifv
        }
    }

    /**
     * Boot time is wall-clock time minus time since boot, which shifts a little between calls.
     * With 1,000,000 stored and 1,004,000 computed the gap is 4000, so the new value is written;
     * with 1,002,000 computed the stored value is kept. The first result is then cached for later
     * calls.
     */
    fun getBootupTime(context: Context): Long {
        val cached = bootupTimeCache
        if (cached != 0L) {
            return cached
        }
        val prefs = context.getPreferences()
        var bootTime = prefs.readLong("last_bootup_time", 0L)
        val currentMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        // refresh the stored boot time when it drifts by more than three seconds
        if (Math.abs(bootTime - currentMillis) > 3000L) {
            prefs.writeLong("last_bootup_time", currentMillis)
            bootTime = currentMillis
        }
        bootupTimeCache = bootTime
        return bootTime
    }

    /**
     * initialized is set before initializing is cleared; each non-null callback is posted through
     * TaskRunner rather than run inline, and the set is emptied afterwards so callbacks fire at
     * most once per registration.
     */
    fun notifyInitFinished() {
        ErrorReporter.report("Notify initialization finished")
        initialized.set(true)
        initializing.set(false)
        val callbacks = initCallbacks
        callbacks.forEach { callback ->
            if (callback != null) {
                TaskRunner.post(CallbackTask(callback, 4))
            }
        }
        callbacks.clear()
    }

}
