/*
 * Stores the app lock's settings and counters as typed key/value pairs in one private
 * SharedPreferences file, with an in-memory map in front so that repeated reads are served from
 * memory. Every property reads through get, which tries the map, then the file, then a
 * caller-given default. Every property writes through put, which updates the map at once and
 * queues the file write on a one-at-a-time IO coroutine. initialize must run first: it opens the
 * file and, in the background, warms the map, records the network country code and fixes the
 * new-user flag once. On top of this storage sit helpers that combine stored values with remote
 * feature flags: ad reload windows, lock-screen interstitial cadence, one-shot lock bypasses, and
 * switching premium features off when the flags put them behind the paywall.
 */
package tr.com.sytavex.common.applock_common.datamanager

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.common.R
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.reward.RewardLocalData
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.applock_common.utils.FakeAppIconSetIconMode
import tr.com.sytavex.common.applock_common.utils.StringArrayHelpers
import tr.com.sytavex.common.premium.LastSettings
import tr.com.sytavex.common.utils.AnimationSettingUpdater
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

/**
 * The AnimationSettingUpdater is called only from normalizeUnlockAnimation, after the unlock
 * animation settings have been checked.
 */
@Suppress("unused")
class SettingsDataManager(
    val context: Context,
    private val animationSettingUpdater: AnimationSettingUpdater,
) {
    /**
     * These strings are the preference keys themselves, so renaming one leaves any value already
     * stored under the old name unread.
     */
    companion object {
        const val MODE = Context.MODE_PRIVATE
        /**
         * Name of the single preferences file that initialize opens; every key in this companion
         * lives in it.
         */
        const val FILE_NAME = "AppLockSharedPrefence"
        const val FF_DEFAULT_APPS_LOCKED = "ff_default_apps_locked"

        const val LAST_INTERSTITIAL_LOAD_TIME = "LAST_INTERSTITIAL_LOAD_TIME"
        const val LAST_INTERSTITIAL_LOCK_SCREEN_LOAD_TIME = "LAST_INTERSTITIAL_LOCK_SCREEN_LOAD_TIME"

        const val LAST_MREC_LOAD_TIME = "LAST_MREC_LOAD_TIME"
        const val LAST_MREC_MEDIATION_NETWORK = "LAST_MREC_MEDIATION_NETWORK"

        //Password
        const val PASSWORD = "PASSWORD"
        const val PASSWORD_VALUE = "PASSWORD_VALUE"
        const val PASSWORD_TYPE = "PASSWORD_TYPE"
        const val PASSWORD_VALUE_AFTER_AES_UPDATE = "PASSWORD_VALUE_AFTER_AES_UPDATE"
        const val PASSWORD_VALUE_AFTER_REMOVE_ENCRYPT = "PASSWORD_VALUE_AFTER_REMOVE_ENCRYPT"

        const val GAID = "GAID"
        const val USER_ID = "USER_ID"
        //Secret question
        const val SECRET_QUESTION = "SECRET_QUESTION"
        const val SECRET_ANSWER_KEY = "SECRET_ANSWER_KEY"
        const val SECRET_ANSWER_KEY_1 = "SECRET_ANSWER_KEY_1"
        const val SECRET_ANSWER_KEY_AFTER_AES_UPDATE = "SECRET_ANSWER_KEY_AFTER_AES_UPDATE"
        const val SECRET_ANSWER_KEY_AFTER_REMOVE_ENCRYPT = "SECRET_ANSWER_KEY_AFTER_REMOVE_ENCRYPT"

        //Lock, unlocked details
        const val TOTAL_APP_COUNT = "TOTAL_APP_COUNT"
        const val LOCKED_APPS = "LOCKED_APPS"
        const val LOCKED_APP_COUNT = "LOCKED_APP_COUNT"
        const val TOTAL_UNLOCK = "TOTAL_UNLOCK"
        const val TOTAL_APP_OPEN_COUNT = "TOTAL_APP_OPEN_COUNT"
        const val TOTAL_APP_OPEN_COUNT_FOR_PAYWALL =
            "TOTAL_APP_OPEN_COUNT_FOR_PAYWALL"
        const val TOTAL_APP_OPEN_COUNT_FOR_APP_OPEN_ADS =
            "TOTAL_APP_OPEN_COUNT_FOR_APP_OPEN_ADS"

        const val IS_REVAMP_ONBOARDING_COMPLETED = "IS_REVAMP_ONBOARDING_COMPLETED"

        const val FREE_TRIAL_ENABLED = "FREE_TRIAL_ENABLED"
        const val FREE_TRIAL_POSITION = "FREE_TRIAL_POSITION"
        const val FREE_TRIAL_DAYS = "FREE_TRIAL_DAYS"
        const val FREE_TRIAL_CONFIG_FROM_API =
            "FREE_TRIAL_CONFIG_FROM_API"

        const val FREE_TRIAL_SOURCE = "FREE_TRIAL_SOURCE"
        const val FREE_TRIAL_FOR_NEW_PREMIUM = "FREE_TRIAL_FOR_NEW_PREMIUM"

        const val IS_SHOW_APP_OPEN_ADS = "IS_SHOW_APP_OPEN_ADS"
        const val OVERLAY_COUNT_FOR_PREMIUM_PROMO = "OVERLAY_COUNT_FOR_PREMIUM_PROMO"
        const val LS_PREMIUM_PROMO_SHOWN_COUNT = "ls_premium_promo_shown_count"
        const val OVERLAY_COUNT_FOR_ONGOING_PROMO = "overlay_count_for_ongoing_promo"
        const val LS_PROMO_ONGOING_CURRENT_QUALIFYING_DAY = "ls_promo_ongoing_current_qualifying_day"
        const val LS_PROMO_ONGOING_SHOWS_ON_CURRENT_DAY = "ls_promo_ongoing_shows_on_current_day"

        // Setup paywall
        const val IS_SETUP_PAYWALL_SHOWN = "IS_SETUP_PAYWALL_SHOWN"

        const val POST_INTERSTITIAL_PAYWALL_LAST_SHOWN_DAY =
            "post_interstitial_paywall_last_shown_day"

        const val POST_INTERSTITIAL_DAILY_COUNT = "post_interstitial_daily_count"

        const val POST_INTERSTITIAL_DAILY_COUNT_DAY =
            "post_interstitial_daily_count_day"

        const val POST_INTERSTITIAL_PAYWALL_BYPASS_PACKAGE =
            "post_interstitial_paywall_bypass_package"

        const val POST_INTERSTITIAL_PAYWALL_BYPASS_ARMED_AT =
            "post_interstitial_paywall_bypass_armed_at"

        /**
         * 2 × 60 × 1000 = 120,000 ms. For this long after setPostInterstitialPaywallLockBypass,
         * consumePostInterstitialPaywallLockBypass still honours the stored package.
         */
        const val POST_INTERSTITIAL_PAYWALL_BYPASS_WINDOW_MS = 2L * 60L * 1000L

        const val ONE_TIME_LOCK_BYPASS_PACKAGE =
            "ONE_TIME_LOCK_BYPASS_PACKAGE"

        const val ONE_TIME_LOCK_BYPASS_AD_NETWORK =
            "ONE_TIME_LOCK_BYPASS_AD_NETWORK"

        const val ONE_TIME_LOCK_BYPASS_AD_TYPE =
            "ONE_TIME_LOCK_BYPASS_AD_TYPE"

        const val IS_RUN_BOOSTER = "IS_RUN_BOOSTER"

        // Theme
        private const val IS_THEME_INITIALIZED = "IS_THEME_INITIALIZED"


        // Singular
        const val SINGULAR_CAMPAIGN = "SINGULAR_CAMPAIGN"
        const val SINGULAR_CHANNEL = "SINGULAR_CHANNEL"

        //CountVisible
        const val COUNT_VISIBLE_REMOVE_ADS_BUTTON = "COUNT_VISIBLE_REMOVE_ADS_BUTTON"
        const val COUNT_VISIBLE_THEMES_BUTTON = "COUNT_VISIBLE_THEMES_BUTTON"

        const val ATTEMPT_LIMIT = "ATTEMPT_LIMIT"

        /**
         * Fallback for attemptLimit when nothing is stored, and the value resetAllPremiumFeatures
         * restores.
         */
        const val DEFAULT_ATTEMPT_LIMIT = 5

        const val IS_SYSTEM_STATUS_1 = "IS_SYSTEM_STATUS_1"
        const val IS_BIOMETRIC = "IS_BIOMETRIC"
        const val IS_BIOMETRIC_PROMO_DISMISSED = "IS_BIOMETRIC_PROMO_DISMISSED"
        const val IS_BOOST_FROM_LOCK_SCREEN = "IS_BOOST_FROM_LOCK_SCREEN"
        const val IS_WILL_LOCK_RECENT_APPS_ACTIVE_1 = "IS_WILL_LOCK_RECENT_APPS_ACTIVE_1"
        const val IS_SECRET_CAMERA_ACTIVE_1 = "IS_SECRET_CAMERA_ACTIVE_1"
        const val IS_SECRET_CAMERA_ACTIVE = "IS_SECRET_CAMERA_ACTIVE"
        const val IS_LOCK_TIME_1 = "IS_LOCK_TIME_1"
        const val IS_STANDBY_TIME_ACTIVE_1 = "IS_STANDBY_TIME_ACTIVE_1"
        const val STANDBY_TIME_VALUE_1 = "STANDBY_TIME_VALUE_1"

        const val SCREEN_HEIGHT_DP = "SCREEN_HEIGHT_DP"

        const val APP_OPEN_COUNT = "APP_OPEN_COUNT"

        const val ZAMAN_ARALIGI_1 = "ZAMAN_ARALIGI_1"
        const val IS_PATTERNS_VISIBLE_1 = "IS_PATTERNS_VISIBLE_1"
        const val IS_VIBRATIONS_ACTIVE_1 = "IS_VIBRATIONS_ACTIVE_1"
        const val START_SERVICE = "SERVICE_START"
        const val IS_APP_ICON_WILL_HIDDEN_ACTIVE_1 = "IS_APP_ICON_WILL_HIDDEN_ACTIVE_1"
        const val FAKE_APP_ICON_VALUE = "FAKE_APP_ICON_VALUE"
        const val DOWNLOADED_THEMES = "DOWNLOADED_THEMES"
        const val FINGERPRINT_OPEN_COUNT = "FINGERPRINT_OPEN_COUNT"
        const val IS_FINGERPRINT_ACTIVE = "IS_FINGERPRINT_ACTIVE"
        const val CLOSE_TYPE = "CLOSE_TYPE"
        const val IS_VIBRATIONS_INCORRECT_1 = "IS_VIBRATIONS_INCORRECT_1"
        const val REACTION_VOICE_TEXT = "REACTION_VOICE_TEXT"
        const val REACTION_TYPE = "REACTION_TYPE"
        const val REACTION_NAME = "REACTION_NAME"
        const val REACTION_SOUND_ID_1 = "REACTION_SOUND_ID_1"
        const val IS_FAKE_MESSAGE_ACTIVE_1 = "IS_FAKE_MESSAGE_ACTIVE_1"
        const val IS_DETECT_NEW_APP_INSTALLED_ACTIVE_1 =
            "IS_DETECT_NEW_APP_INSTALLED_ACTIVE_1"
        const val IS_NOTIFICATIONS_WILL_DISABLE_ACTIVE_1 =
            "IS_NOTIFICATIONS_WILL_DISABLE_ACTIVE_1"
        const val NOTIFICATION_ENABLED_PREVIOUSLY =
            "NOTIFICATION_ENABLED_PREVIOUSLY"
        const val UNLOCK_ANIMATION_VALUE = "UNLOCK_ANIMATION_VALUE"
        const val UNLOCK_ANIMATION_NAME = "UNLOCK_ANIMATION_NAME"
        const val IS_UNLOCK_ANIMATION_ACTIVE = "IS_UNLOCK_ANIMATION_ACTIVE"

        const val LAST_PROFILE_UPDATE_TIME = "LAST_PROFILE_UPDATE_TIME"

        //DEVICEDETAILS
        const val DEVICE_TYPE = "DEVICE_TYPE"
        const val DEVICE_RAM = "DEVICE_RAM"

        // Reward

        const val REWARD_TICKET_BALANCE = "TICKET_BALANCE"
        const val REWARD_KEYS_BALANCE = "KEYS_BALANCE"
        const val IS_PREMIUM = "IS_PREMIUM"
        const val PREMIUM_TYPE = "premium_type"
        const val IS_2 = "IS_2"
        const val IS_14 = "IS_14"
        const val IS_15 = "IS_15"
        const val IS_RATE_US = "IS_RATE_US"
        const val RATE_US_LOCK_SCREEN_COUNT = "RATE_US_LOCK_SCREEN_COUNT"
        const val RATE_US_FLOW_START_TIME = "RATE_US_FLOW_START_TIME"


        const val SHOW_TIPS = "SHOW_TIPS"
        const val SHOW_RATE_US_COUNT = "SHOW_RATE_US_COUNT"
        const val SHOW_APP_BLOCK_VIEW_COUNT = "SHOW_APP_BLOCK_VIEW_COUNT"

        const val LAST_COUNTED_RATE_US_TARGET_DAY =
            "LAST_COUNTED_RATE_US_TARGET_DAY"

        const val FIRST_OPEN_TIME_FOR_NPS = "FIRST_OPEN_TIME_FOR_NPS"
        const val LAST_COMPLETED_NPS_TIME = "LAST_COMPLETED_NPS_TIME"
        const val LAST_REMIND_ME_LATER_TIME = "LAST_REMIND_ME_LATER_TIME"

        const val IS_INIT_GARRETIA = "IS_INIT_GARRETIA"
        const val IS_OPEN_TOOLS = "IS_OPEN_TOOLS"

        // Reminder
        const val NOTIFICATION_REMIND_TIME = "NOTIFICATION_REMIND_TIME"
        const val NOTIFICATION_DECLINE_COUNT = "NOTIFICATION_DECLINE_COUNT"

        //Event
        const val IS_EVENT_NOTIFICATION = "IS_EVENT_NOTIFICATION"

        const val IS_ONBOARDING_GROUP_ASSIGNED = "IS_ONBOARDING_GROUP_ASSIGNED"
        const val IS_ONBOARDING_IN_PROGRESS = "IS_ONBOARDING_IN_PROGRESS"
        const val IS_ONBOARDING_APPS_LOCKED_TRACKED = "IS_ONBOARDING_APPS_LOCKED_TRACKED"
        const val ONBOARDING_FF_NO_TREATMENT = "ONBOARDING_FF_NO_TREATMENT"
        const val ONBOARDING_RESUME_STEP = "ONBOARDING_RESUME_STEP"
        const val HAS_RECORDED_ONBOARDING_FF_OUTCOME = "HAS_RECORDED_ONBOARDING_FF_OUTCOME"
        const val FF_ONBOARDING_555_VERSION = "FF_Onboarding_555_Version"
        const val IS_VAULT_ENTERED = "is_vault_entered"
        const val IS_APP_BLOCKER_ENTERED = "is_app_blocker_entered"
        const val IS_BROWSER_ENTERED = "is_browser_entered"
        const val IS_CLEANER_ENTERED = "is_cleaner_entered"
        const val IS_VAULT_IMPORT_USED = "is_vault_import_used"
        const val VAULT_ATTENTION_DIALOG_ACCEPTED_WITH_SHOW_AGAIN = "vault_attention_dialog_accepted_with_show_again"

        // Rate Us
        const val RATE_US_SHOWN_COUNT_FOR_TARGET_DAY = "RATE_US_SHOWN_COUNT_FOR_TARGET_DAY"

        // Permission Dialog
        const val IS_SHOW_NEW_PERMISSION_DIALOG = "IS_SHOW_NEW_PERMISSION_DIALOG"

        const val IS_CLICK_AUTO_START = "IS_CLICK_AUTO_START"

        const val IS_DARK_MODE_ENABLE = "IS_DARK_MODE_ENABLE"
        const val IS_DARK_MODE = "IS_DARK_MODE"
        const val IS_DARK_MODE_CHANGE = "IS_DARK_MODE_CHANGE"

        const val COUNTRY_CODE_VALUE = "COUNTRY_CODE_VALUE"

        // Other
        const val UNLOCK_TIMES = "UNLOCK_TIMES"

        // Reward Badge
        const val REWARD_BUTTON_DISPLAY_COUNT = "REWARD_BUTTON_DISPLAY_COUNT"
        const val LAST_SHOWN_BANNER = "LAST_SHOWN_BANNER"
        const val HOMESCREEN_PROMO_BANNER = "HOMESCREEN_PROMO_BANNER"

        const val SHOW_OVERLAY_COUNT = "SHOW_OVERLAY_COUNT"
        const val SHOW_OVERLAY_COUNT_FOR_THEME_AND_PAYWALL = "SHOW_OVERLAY_COUNT_FOR_THEME_AND_PAYWALL"
        const val SHOW_OVERLAY_COUNT_BANNER = "SHOW_OVERLAY_COUNT_BANNER"
        const val SHOW_OVERLAY_COUNT_BOOSTER = "SHOW_OVERLAY_COUNT_BOOSTER"
        const val IS_SPEAK_ALERT_ACTIVE_1 = "IS_SPEAK_ALERT_ACTIVE_1"

        const val IS_PENDING_BATTERY_PROMPT = "IS_PENDING_BATTERY_PROMPT"

        const val LAST_PREMIUM_CHECK_TIME = "LAST_PREMIUM_CHECK_TIME"
        const val MREC_SURVEY_SUBSCRIBED_LAST_SHOWN_DAY = "MREC_SURVEY_SUBSCRIBED_LAST_SHOWN_DAY"
        const val MREC_SURVEY_SUBSCRIBED_LAST_RESET_DAY = "MREC_SURVEY_SUBSCRIBED_LAST_RESET_DAY"
        const val MREC_SURVEY_SUBSCRIBED_DAILY_OPEN_COUNT = "MREC_SURVEY_SUBSCRIBED_DAILY_OPEN_COUNT"
        const val MREC_SURVEY_SUBSCRIBED_ASSIGNED_CREATIVE = "MREC_SURVEY_SUBSCRIBED_ASSIGNED_CREATIVE"
        const val MREC_SURVEY_SUBSCRIBED_IS_DISABLED = "MREC_SURVEY_SUBSCRIBED_IS_DISABLED"
        const val MREC_SURVEY_SUBSCRIBED_FIRST_SHOWN_MARKER = "MREC_SURVEY_SUBSCRIBED_FIRST_SHOWN_MARKER"
        const val MREC_SURVEY_SUBSCRIBED_FIRST_SHOWN_AT = "MREC_SURVEY_SUBSCRIBED_FIRST_SHOWN_AT"

        const val MREC_SURVEY_LAST_SHOWN_DAY = "MREC_SURVEY_LAST_SHOWN_DAY"
        const val MREC_SURVEY_LAST_RESET_DAY = "MREC_SURVEY_LAST_RESET_DAY"
        const val MREC_SURVEY_DAILY_OPEN_COUNT = "MREC_SURVEY_DAILY_OPEN_COUNT"
        const val MREC_SURVEY_ASSIGNED_CREATIVE = "MREC_SURVEY_ASSIGNED_CREATIVE"
        const val MREC_SURVEY_IS_DISABLED = "MREC_SURVEY_IS_DISABLED"
        const val MREC_SURVEY_FIRST_SHOWN_MARKER = "MREC_SURVEY_FIRST_SHOWN_MARKER"
        const val MREC_SURVEY_FIRST_SHOWN_AT = "MREC_SURVEY_FIRST_SHOWN_AT"

        // WebBlocker
        const val WEB_BLOCKER_INTEREST_STATUS = "WEB_BLOCKER_INTEREST_STATUS"
        const val IS_BALLOON_TIP_SHOWN = "IS_BALLOON_TIP_SHOWN"

        const val OPEN_FIRST_APP_COUNT = "OPEN_FIRST_APP_COUNT"
        const val BATTERY_PERMISSION_COPY_VARIANT_STICKY = "BATTERY_PERMISSION_COPY_VARIANT_STICKY"

        const val IS_ADAPTIVE_FINGERPRINT = "IS_ADAPTIVE_FINGERPRINT"

        // Exclusive Premium
        const val KEY_EXCLUSIVE_PREMIUM_EXPIRATION = "KEY_EXCLUSIVE_PREMIUM_EXPIRATION"

        const val IS_SHOW_FIRST_INTERSTITIAL = "is_show_first_interstitial"

        const val SUBSCRIPTION_NAME = "SUBSCRIPTION_NAME"

        const val REWARD_EXPIRED_JSON = "REWARD_EXPIRED_JSON"
        const val REWARD_ACTIVE_JSON = "REWARD_ACTIVE_JSON"
        const val HAS_PURCHASE_HISTORY = "HAS_PURCHASE_HISTORY"
        const val HAS_CLICKED_REWARD_BUTTON = "HAS_CLICKED_REWARD_BUTTON"
        const val HAS_SHOWN_REWARD_CHEST_INFO_DIALOG = "HAS_SHOWN_REWARD_CHEST_INFO_DIALOG"
        const val REWARD_LATER_EMAIL = "REWARD_LATER_EMAIL"

        // Other
        const val NEW_APP_DETECTED_MREC_VARIANT = "NEW_APP_DETECTED_MREC_VARIANT"
        const val AD_CONFIG_SCENARIO = "AD_CONFIG_SCENARIO"
        const val IS_ORGANIC_INFO_PROCESSED = "IS_ORGANIC_INFO_PROCESSED"

        const val IS_NEW_USER_FOR_OVERLAY_FREQUENCY = "IS_NEW_USER_FOR_OVERLAY_FREQUENCY"
    }

    /**
     * Null until initialize runs. While it is null, get returns the caller's default without
     * caching it, so the same key is read from the file once it is opened.
     */
    private var preferences: SharedPreferences? = null
    private val rewardGson = Gson()
    /**
     * Shared between the calling threads and the IO coroutines without locks. ConcurrentHashMap
     * gives atomic per-key reads and writes and rejects null values, which is why put removes the
     * entry when given null.
     */
    private val cache = ConcurrentHashMap<String, Any>()
    /**
     * The SupervisorJob keeps one failing coroutine (a write, the cache load or the country code
     * lookup) from cancelling the scope, and with it every later write.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A view of Dispatchers.IO that runs at most one task at a time. put is its only user here, so
     * queued writes never overlap.
     */
    private val writeDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Must run before the rest of the class can see stored values. Calling it again reopens the
     * same file and repeats the background steps.
     */
    fun initialize() {
        preferences = context.getSharedPreferences(FILE_NAME, MODE)

        // The three steps run in order in one coroutine, but loadCache starts its own coroutine
        // and returns at once. The country code and new-user steps therefore do not wait for the
        // cache to be warm; they read through get and hasKey, which fall back to the file.
        ioScope.launch {
            loadCache()
            saveCountryCode()
            initNewUserForOverlayFrequency()
        }
    }

    /**
     * Asks the file, not the cache, so a key just set through put shows as present only after its
     * queued write has run. Before initialize it returns false.
     */
    fun hasKey(key: String): Boolean = preferences?.contains(key) == true

    // Returns the cached value, else the stored one (cached afterwards), else the default.
    fun get(key: String, default: Any): Any {
        // The type of the default picks both the typed getter and the fallback. get(key, 0) reads
        // with getInt and get(key, 0L) with getLong, so callers must pass a default of the type
        // that was stored. A default of any type not listed here is returned as it is without
        // reading the file, and is then cached under the key. A Set default is first narrowed to
        // its String elements before it is handed to getStringSet.
        return cache[key] ?: when (default) {
            is Boolean -> preferences?.getBoolean(key, default)
            is Int -> preferences?.getInt(key, default)
            is Long -> preferences?.getLong(key, default)
            is String -> preferences?.getString(key, default)
            is Set<*> -> preferences?.getStringSet(key, default.filterIsInstance<String>().toSet())
            else -> default
        }?.also { cache[key] = it } ?: default
    }

    // Updates the cache at once and writes to the preferences in the background.
    fun put(key: String, value: Any?) {
        if (value == null) cache.remove(key) else cache[key] = value

        // Each call writes in its own coroutine, one at a time on Dispatchers.IO, so writes reach
        // the file in the order of the calls. Readers in this process see the cache instead. Before
        // initialize, preferences is null and nothing is written.
        ioScope.launch(writeDispatcher) {
            preferences?.edit()?.apply {
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is String -> putString(key, value)
                    is Set<*> -> putStringSet(key, value.filterIsInstance<String>().toSet())
                }
            }?.apply()
        }
    }

    /**
     * Public and repeatable. Each call copies every non-null entry of the file into the cache in
     * the background and returns before that copy has finished.
     */
    fun loadCache() {
        ioScope.launch {
            // Null entries are skipped because the cache cannot hold them. Cached values are
            // kept over stored ones under the same key.
            preferences?.all?.forEach { (key, value) ->
                if (value != null) {
                    cache.putIfAbsent(key, value)
                }
            }
        }
    }

    /**
     * Counts overlays toward the premium promo only while the promo has been shown fewer than
     * twice. With lsPremiumPromoShownCount at 0 or 1, a count of 3 becomes 4; at 2 or more, the
     * count stays where it is.
     */
    fun incrementOverlayCountForPremiumPromo() {
        if (lsPremiumPromoShownCount >= 2) {
            return
        }

        overlayCountForPremiumPromo++
    }

    /**
     * Returns true when no load time is stored (0) or the time since the last load exceeds the
     * flag's limit, and false within the limit. Example: with a limit of 3,600,000 ms, a load
     * 1,800,000 ms ago gives 1,800,000 ≤ 3,600,000, so false; a load 4,000,000 ms ago gives true.
     * The flag must hold a Long or the cast throws.
     */
    fun shouldInAppInterstitialLoadNewAd(): Boolean {
        var shouldLoadNewAd = false
        // Read once into a local, so every comparison below uses the same stored value.
        val lastInterstitialLoadTime = lastInterstitialLoadTime
        val currentTime = Calendar.getInstance().timeInMillis

        if (lastInterstitialLoadTime == 0L) {
            shouldLoadNewAd = true
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("Last Interstitial Time=0->shouldLoadNewAd=TRUE")
        } else {
            val interstitialTimeExpired =
                HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_INTERSTITIAL_TIME_LIMIT_EXPIRED_MS) as Long

            if (currentTime - lastInterstitialLoadTime <= interstitialTimeExpired) {
                Timber.tag("ADS_TAG_INTERSTITIAL")
                Timber.d("Last Interstitial -> INTERSTITIAL CAN SHOW")
                shouldLoadNewAd = false
            } else {
                Timber.tag("ADS_TAG_INTERSTITIAL")
                Timber.d("Last Interstitial - > INTERSTITIAL CAN NOT SHOW")
                shouldLoadNewAd = true
            }

            if (currentTime - lastInterstitialLoadTime <= interstitialTimeExpired) {
                shouldLoadNewAd = false
            }
        }
        return shouldLoadNewAd
    }

    /**
     * A reload is considered only when the last MREC was served by a network whose name passes
     * isGoogleMediation. For any other name, including the empty default, the method returns false
     * at once.
     */
    fun shouldInAppMRECLoadNewAd(): Boolean {
        var shouldLoadNewAd = false

        if (!isGoogleMediation(lastMrecMediationNetwork)) {
            return shouldLoadNewAd
        }

        val currentTime = Calendar.getInstance().timeInMillis

        // A stored time of 0 means no MREC load has been recorded, so a load is requested.
        // Otherwise the elapsed time is compared with the MREC flag, which must hold a Long, in
        // the same way as shouldInAppInterstitialLoadNewAd.
        if (lastMRECLoadTime == 0L) {
            shouldLoadNewAd = true
            Timber.tag("ADS_TAG_MREC")
            Timber.d("Last MREC Time=0->shouldLoadNewAd=TRUE")
        } else {
            val mrecTimeExpired =
                HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_MREC_TIME_LIMIT_EXPIRED_MS) as Long

            if (currentTime - lastMRECLoadTime <= mrecTimeExpired) {
                Timber.tag("ADS_TAG_MREC")
                Timber.d("Last MREC Time error -> MREC CAN SHOW")
                shouldLoadNewAd = false
            } else {
                Timber.tag("ADS_TAG_MREC")
                Timber.d("Last MREC Time error- > MREC CAN NOT SHOW")
                shouldLoadNewAd = true
            }

            if (currentTime - lastMRECLoadTime > mrecTimeExpired) {
                return true
            }
        }

        return shouldLoadNewAd
    }

    /**
     * Matching is by substring and ignores case, so "GOOGLE", "admob" and any name containing
     * either one all return true.
     */
    private fun isGoogleMediation(networkName: String): Boolean {
        return networkName.contains("google", ignoreCase = true) ||
            networkName.contains("admob", ignoreCase = true)
    }

    /**
     * Returns the count from before the increment: with 4 stored, it stores 5 and returns 4.
     */
    fun incrementTotalUnlock(): Int {
        val currentUnlocks = totalUnlock
        totalUnlock = currentUnlocks + 1
        return currentUnlocks
    }

    /**
     * Restores only the features whose pair has true as its first element, storing the second
     * element as the value and switching the feature on. That second element must be a String for
     * the fake icon and the alert sound and an Int for the unlock animation. Otherwise the cast
     * throws, and the features after it are not restored.
     */
    fun openLastPremiumSettings(lastSettings: LastSettings) {
        if (lastSettings.fakeAppIcon.first) {
            fakeAppIconValue = lastSettings.fakeAppIcon.second as String
            isFakeAppIconActive = true
        }
        if (lastSettings.alertInCorrect.first) {
            alertReactionSoundId = lastSettings.alertInCorrect.second as String
            isAlertInIncorrect = true
        }
        if (lastSettings.unlockAnimation.first) {
            unlockAnimationValue = lastSettings.unlockAnimation.second as Int
            isUnlockAnimationActive = true
        }
    }

    /**
     * Chooses how far to roll back. When the paywall flag is true, every premium setting is
     * switched off; otherwise only settings holding values outside the non-premium choices are
     * reset. The flag must hold a Boolean.
     */
    fun checkPremiumAndClosePremiumSettings() {
        val isFeatureBehindPaywall =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_FEATURES_BEHIND_PAYWALL) as Boolean

        if (isFeatureBehindPaywall) {
            resetAllPremiumFeatures()
        } else {
            normalizeNonPremiumState()
        }
    }

    /**
     * Each step below returns early when its feature is already off, so calling this on a
     * non-premium state changes nothing.
     */
    private fun normalizeNonPremiumState() {
        normalizeFakeAppIcon()
        normalizeUnlockAnimation(shouldCloseAll = false)
        normalizeAlertSound()
    }

    /**
     * The plain flags are written first. Then come the animation (which notifies the updater), the
     * fake icon (which restores the normal launcher icon before clearing its flag) and the
     * notification service.
     */
    private fun resetAllPremiumFeatures() {
        isSpyCamera = false
        isLineVisibility = false
        isLockTimer = false
        isRealockTimer = false
        attemptLimit = DEFAULT_ATTEMPT_LIMIT
        isAlertInIncorrect = false
        normalizeUnlockAnimation(shouldCloseAll = true)
        disableFakeAppIconIfNeeded()
        stopRalreNorIfNeeded()
    }

    /**
     * With shouldCloseAll, any active animation is switched off and set back to SwipeTop.
     * Otherwise only SwipeRight, SwipeLeft and FadeOut (ids 2 to 4) are reset, so an active
     * SwipeTop or SwipeDown stays on. Example: active with id 3 and shouldCloseAll false becomes
     * inactive with id 0.
     */
    private fun normalizeUnlockAnimation(shouldCloseAll: Boolean) {
        if (!isUnlockAnimationActive) return

        when {
            shouldCloseAll -> {
                isUnlockAnimationActive = false
                unlockAnimationValue = UnlockAnimationValue.SwipeTop.id
            }

            unlockAnimationValue in setOf(
                UnlockAnimationValue.SwipeRight.id,
                UnlockAnimationValue.SwipeLeft.id,
                UnlockAnimationValue.FadeOut.id
            ) -> {
                isUnlockAnimationActive = false
                unlockAnimationValue = UnlockAnimationValue.SwipeTop.id
            }
        }
        // Reached whenever the animation was active on entry, even when neither branch changed
        // anything, so listeners re-read the settings each time.
        animationSettingUpdater.notifyAnimationUpdated()
    }

    /**
     * Only the values CALCULATOR and WEATHER trigger the reset; an active icon holding any other
     * value is left alone. The reset stores CALCULATOR and switches the launcher icon back to
     * normal mode.
     */
    private fun normalizeFakeAppIcon() {
        if (!isFakeAppIconActive) return

        if (fakeAppIconValue in setOf("CALCULATOR", "WEATHER")) {
            isFakeAppIconActive = false
            fakeAppIconValue = "CALCULATOR"
            initializeNormalMode()
        }
    }

    /**
     * An active alert keeps its sound if that sound is one of the three listed. Any other sound
     * switches the alert off and stores the first listed sound, which is also
     * alertReactionSoundId's default.
     */
    private fun normalizeAlertSound() {
        val allowedAlertSounds = setOf("0_f_meow.mp3", "1_f_scream.mp3", "2_f_spew.mp3")

        if (!isAlertInIncorrect) return
        if (alertReactionSoundId in allowedAlertSounds) return

        isAlertInIncorrect = false
        alertReactionSoundId = "0_f_meow.mp3"
    }

    /**
     * The icon is switched back to normal mode before the flag is cleared.
     */
    private fun disableFakeAppIconIfNeeded() {
        if (isFakeAppIconActive) {
            initializeNormalMode()
            isFakeAppIconActive = false
        }
    }

    /**
     * Creates a fresh FakeAppIconSetIconMode on each call rather than holding one.
     */
    private fun initializeNormalMode() {
        FakeAppIconSetIconMode(context).initializeNormalMode()
    }

    /**
     * Stops the notification service through an explicit class name under this app's package. The
     * flag is cleared only after stopService returns. If building the intent or stopping the
     * service throws, the exception is dropped and the flag stays true, so a later call tries
     * again.
     */
    private fun stopRalreNorIfNeeded() {
        if (!isHideNotification) return

        try {
            val packageName = context.packageName
            val serviceName = "$packageName.features.notification_security.presentation.service.NotificationService"
            val serviceIntent = Intent().setClassName(packageName, serviceName)
            context.stopService(serviceIntent)
            isHideNotification = false
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the ISO country code of the current mobile network and stores it upper-cased.
     * TelephonyManager reports an empty string when no network is available, and that empty string
     * is stored as it is. If getting the service throws, the previously stored code is kept.
     */
    private fun saveCountryCode() {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val tempCountryCode = telephonyManager.networkCountryIso
            setCountryCode(tempCountryCode)
        } catch (e: Exception) {

        }
    }

    /**
     * Upper-cases before storing, so "us" is saved as "US".
     */
    fun setCountryCode(countryCodeVal: String) {
        countryCodeValue = countryCodeVal.uppercase()
    }

    /**
     * Reads as an empty string until a code has been saved.
     */
    var countryCodeValue: String
        get() = get(COUNTRY_CODE_VALUE, "") as String
        set(value) = put(COUNTRY_CODE_VALUE, value)

    /**
     * Cleared together with is14 by resetShowInterstitialCount.
     */
    var is15: Boolean
        get() = get(IS_15, false) as Boolean
        set(value) = put(IS_15, value)

    var is2: Boolean
        get() = get(IS_2, false) as Boolean
        set(value) = put(IS_2, value)

    var is14: Boolean
        get() = get(IS_14, false) as Boolean
        set(value) = put(IS_14, value)

    var countVisibleRemoveAdsButton: Int
        get() = get(COUNT_VISIBLE_REMOVE_ADS_BUTTON, 0) as Int
        set(countVisibleRemoveAdsButton) = put(
            COUNT_VISIBLE_REMOVE_ADS_BUTTON, countVisibleRemoveAdsButton
        )

    var countVisibleThemesButton: Int
        get() = get(COUNT_VISIBLE_THEMES_BUTTON, 0) as Int
        set(countVisibleThemesButton) = put(
            COUNT_VISIBLE_THEMES_BUTTON, countVisibleThemesButton
        )

    /**
     * Raised by incrementTotalUnlock. It is also read by initNewUserForOverlayFrequency, where a
     * value of 0 at the first initialize marks the user as new.
     */
    var totalUnlock: Int
        get() = get(TOTAL_UNLOCK, 0) as Int
        set(totalUnlocks) = put(
            TOTAL_UNLOCK, totalUnlocks
        )

    /**
     * True when the counter is a multiple of 10. Because
     * incrementOverlayDisplayCountForThemeAndPaywall wraps the counter to 1 after 60, this holds
     * at 10, 20, …, 60 in each cycle. The default of 1 gives false.
     */
    val isRemoveAdsButtonShow: Boolean
        get() = this.showOverlayCountForThemeAndPaywall % 10 == 0

    /**
     * Holds at multiples of 5 (5, 10, …, 60 per cycle), so every remove-ads step is also a theme
     * step.
     */
    val isThemeButtonShow: Boolean
        get() = this.showOverlayCountForThemeAndPaywall % 5 == 0

    /**
     * Reads as "QUESTION_TEACHER" until a question is saved.
     */
    var secretQuestion: String
        get() = get(SECRET_QUESTION, "QUESTION_TEACHER") as String
        set(question) = put(SECRET_QUESTION, question)

    /**
     * Maps the stored string to the enum, and any unrecognized string becomes TYPE_PATTERN. An
     * unset value reaches this method as "TYPE_PIN_6_DIGIT", through passwordType's default.
     */
    fun returnPasswordType(): PasswordType {
        return when (passwordType) {
            "TYPE_PIN_6_DIGIT" -> return PasswordType.TYPE_PIN_6_DIGIT
            "TYPE_PIN" -> return PasswordType.TYPE_PIN
            "TYPE_KNOCK" -> return PasswordType.TYPE_KNOCK
            "TYPE_PATTERN" -> return PasswordType.TYPE_PATTERN
            "TYPE_PIN_4_DIGIT" -> return PasswordType.TYPE_PIN_4_DIGIT
            else -> PasswordType.TYPE_PATTERN
        }
    }

    var singularCampaign: String
        get() = get(
            SINGULAR_CAMPAIGN, ""
        ) as String
        set(singularCampaign) = put(
            SINGULAR_CAMPAIGN, singularCampaign
        )

    /**
     * The re-lock timer flag and its time are stored under the standby keys.
     */
    var isRealockTimer: Boolean
        get() = get(IS_STANDBY_TIME_ACTIVE_1, false) as Boolean
        set(b) = put(IS_STANDBY_TIME_ACTIVE_1, b)

    /**
     * The default "15" is one of the strings that getStandbyTimeValueInt maps.
     */
    var realockTimerTime: String
        get() = get(STANDBY_TIME_VALUE_1, "15") as String
        set(realockTime) {
            try {
                put(STANDBY_TIME_VALUE_1, realockTime)
            } catch (e: Exception) {
            }
        }

    /**
     * Maps the stored standby choice to an Int. For example, "30" gives 30 and "infinity" gives
     * 9999999; any other string, including an empty one, gives 0.
     */
    fun getStandbyTimeValueInt(getStanbyTime: String): Int {
        return when (getStanbyTime) {
            "15" -> 15
            "30" -> 30
            "45" -> 45
            "infinity" -> 9999999
            else -> 0
        }
    }

    var isFingerprint: Boolean
        get() = false
        set(isFingerprintActive) {
            put(IS_FINGERPRINT_ACTIVE, isFingerprintActive)
        }

    /**
     * Stored under the FF_DEFAULT_APPS_LOCKED key.
     */
    var isOrganicOrPaid: Boolean
        get() = get(FF_DEFAULT_APPS_LOCKED, false) as Boolean
        set(b) = put(FF_DEFAULT_APPS_LOCKED, b)

    //Biometric
    var isBiometric: Boolean
        get() = get(IS_BIOMETRIC, false) as Boolean
        set(b) = put(IS_BIOMETRIC, b)

    /**
     * The suspend getters in this class run the read on Dispatchers.IO, because a read the cache
     * misses goes to SharedPreferences, which can block until the file is loaded.
     */
    suspend fun getBiometric(): Boolean = withContext(Dispatchers.IO) {
        isBiometric
    }

    var isBiometricPromoDismissed: Boolean
        get() = get(IS_BIOMETRIC_PROMO_DISMISSED, false) as Boolean
        set(value) = put(IS_BIOMETRIC_PROMO_DISMISSED, value)

    /**
     * Defaults to true, unlike most flags here.
     */
    var isBoostFromLockScreen: Boolean
        get() = get(IS_BOOST_FROM_LOCK_SCREEN, true) as Boolean
        set(b) = put(IS_BOOST_FROM_LOCK_SCREEN, b)

    var appLockStatusStartService: Boolean
        get() = get(START_SERVICE, false) as Boolean
        set(b) = put(START_SERVICE, b)

    /**
     * Defaults to true, so alerts for new apps are on until switched off.
     */
    var isNewAppAlert: Boolean
        get() = get(IS_DETECT_NEW_APP_INSTALLED_ACTIVE_1, true) as Boolean
        set(b) = put(IS_DETECT_NEW_APP_INSTALLED_ACTIVE_1, b)

    /**
     * stopRalreNorIfNeeded reads this flag and clears it once it has stopped the service.
     */
    var isHideNotification: Boolean
        get() = get(IS_NOTIFICATIONS_WILL_DISABLE_ACTIVE_1, false) as Boolean
        set(b) = put(IS_NOTIFICATIONS_WILL_DISABLE_ACTIVE_1, b)

    suspend fun getHideNotification(): Boolean = withContext(Dispatchers.IO) {
        isHideNotification
    }

    var wasNotificationsEnabledPreviously: Boolean
        get() = get(NOTIFICATION_ENABLED_PREVIOUSLY, false) as Boolean
        set(wasEnabled) = put(NOTIFICATION_ENABLED_PREVIOUSLY, wasEnabled)

    // Unlock Animation
    var isUnlockAnimationActive: Boolean
        get() = get(IS_UNLOCK_ANIMATION_ACTIVE, false) as Boolean
        set(b) = put(IS_UNLOCK_ANIMATION_ACTIVE, b)

    /**
     * The default is SwipeTop's id (0), the same id that normalizeUnlockAnimation resets to.
     */
    var unlockAnimationValue: Int
        get() = get(UNLOCK_ANIMATION_VALUE, UnlockAnimationValue.SwipeTop.id) as Int
        set(value) {
            try {
                put(UNLOCK_ANIMATION_VALUE, value)
            } catch (e: Exception) {

            }
        }

    var unlockAnimationName: String
        get() = get(UNLOCK_ANIMATION_NAME, "") as String
        set(name) = put(UNLOCK_ANIMATION_NAME, name)

    /**
     * Keeps the counter within 1 to 60: at 60 the increment gives 61, which wraps back to 1. The
     * cycle length of 60 is a multiple of both 5 and 10, so the theme and remove-ads steps keep
     * their spacing across the wrap.
     */
    fun incrementOverlayDisplayCountForThemeAndPaywall() {
        this.showOverlayCountForThemeAndPaywall += 1

        if (this.showOverlayCountForThemeAndPaywall > 60) {
            this.showOverlayCountForThemeAndPaywall = 1
        }
    }

    var deviceType: String
        get() = get(DEVICE_TYPE, "") as String
        set(deviceType) = put(DEVICE_TYPE, deviceType)

    var deviceRam: Int
        get() = get(DEVICE_RAM, 0) as Int
        set(deviceRam) = put(DEVICE_RAM, deviceRam)

    /**
     * Shares the LOCKED_APPS key with lockedApps, which exposes the raw stored text. Writing
     * through either one replaces what the other reads.
     */
    var getLockedApps: Array<String>
        get() = StringArrayHelpers.stringToSquence(get(LOCKED_APPS, "") as String)
        set(lockedApps) {
            // Stored in the text form the getter and lockedApps read: [a][b].
            put(LOCKED_APPS, StringArrayHelpers.arrayToString(lockedApps.toList()))
        }

    var lockedApps: String
        get() = get(LOCKED_APPS, "") as String
        set(lockedApps) {
            put(LOCKED_APPS, lockedApps)
        }

    var isBalloonTipShown: Boolean
        get() = get(IS_BALLOON_TIP_SHOWN, false) as Boolean
        set(b) = put(IS_BALLOON_TIP_SHOWN, b)

    /**
     * The four secret answer properties each use their own key and are read and written
     * independently; none of these setters touches the others.
     */
    var secretAnswerNew: String
        get() = get(
            SECRET_ANSWER_KEY_1, ""
        ) as String
        set(secretAnswer) {
            put(SECRET_ANSWER_KEY_1, secretAnswer)
        }

    var secretAnswerOld: String
        get() = get(
            SECRET_ANSWER_KEY, ""
        ) as String
        set(secretAnswer) {
            put(SECRET_ANSWER_KEY, secretAnswer)
        }

    var secretAnswerAfterRemoveEncrypt: String
        get() = get(
            SECRET_ANSWER_KEY_AFTER_REMOVE_ENCRYPT, ""
        ) as String
        set(secretAnswer) {
            put(SECRET_ANSWER_KEY_AFTER_REMOVE_ENCRYPT, secretAnswer)
        }

    var secretAnswerAfterAESUpdate: String
        get() = get(
            SECRET_ANSWER_KEY_AFTER_AES_UPDATE, ""
        ) as String
        set(secretAnswer) {
            put(SECRET_ANSWER_KEY_AFTER_AES_UPDATE, secretAnswer)
        }

    /**
     * Kept under PASSWORD, separate from the PASSWORD_VALUE and PASSWORD_TYPE entries.
     */
    var appLockScreenPasswordAndPasswordType: String
        get() = get(
            PASSWORD, ""
        ) as String
        set(passwordType) {
            put(PASSWORD, passwordType)
        }

    /**
     * Reads as "TYPE_PIN_6_DIGIT" when unset.
     */
    var passwordType: String
        get() = get(PASSWORD_TYPE, "TYPE_PIN_6_DIGIT") as String
        set(passwordType) {
            put(PASSWORD_TYPE, passwordType)
        }

    var passwordValue: String
        get() = get(PASSWORD_VALUE, "") as String
        set(password) = put(PASSWORD_VALUE, password)

    var passwordValueAfterAESUpdate: String
        get() = get(
            PASSWORD_VALUE_AFTER_AES_UPDATE, ""
        ) as String
        set(passwordValue) {
            put(PASSWORD_VALUE_AFTER_AES_UPDATE, passwordValue)
        }

    var passwordValueAfterRemoveEncrypt: String
        get() = get(
            PASSWORD_VALUE_AFTER_REMOVE_ENCRYPT, ""
        ) as String
        set(passwordValue) {
            put(PASSWORD_VALUE_AFTER_REMOVE_ENCRYPT, passwordValue)
        }

    /**
     * Writes the password to the PASSWORD_VALUE_AFTER_REMOVE_ENCRYPT key rather than to
     * passwordValue, then writes the type. Both puts update the cache before returning, and their
     * file writes are queued in this order.
     */
    suspend fun setPasswordValueAndType(passwordResult: String, passwordType: String) {
        withContext(Dispatchers.IO) {
            passwordValueAfterRemoveEncrypt = passwordResult

            // The qualified this is needed because the parameter passwordType shadows the property
            // of the same name.
            this@SettingsDataManager.passwordType = passwordType
        }
    }

    /**
     * Stored under the SHOW_TIPS key.
     */
    var showInterstitial: Boolean
        get() = get(SHOW_TIPS, false) as Boolean
        set(b) = put(SHOW_TIPS, b)

    //Reward
    var rewardTicketBalance: Int
        get() = get(REWARD_TICKET_BALANCE, 0) as Int
        set(balance) = put(REWARD_TICKET_BALANCE, balance)

    var rewardKeysBalance: Int
        get() = get(REWARD_KEYS_BALANCE, 0) as Int
        set(balance) = put(REWARD_KEYS_BALANCE, balance)

    var isPremium: Boolean
        get() = get(IS_PREMIUM, false) as Boolean
        set(isPremium) = put(IS_PREMIUM, isPremium)

    /**
     * Reads as an empty string when unset, although the property's type allows null.
     */
    var premiumType: String?
        get() = get(PREMIUM_TYPE, "") as String
        set(type) = put(PREMIUM_TYPE, type)

    var isEventNotification: Boolean
        get() = get(IS_EVENT_NOTIFICATION, false) as Boolean
        set(isEventNotification) = put(IS_EVENT_NOTIFICATION, isEventNotification)

    /**
     * Reads as "system_default" until a mode is chosen.
     */
    var darkMode: String
        get() = get(IS_DARK_MODE, "system_default") as String
        set(mDarkMode) = put(IS_DARK_MODE, mDarkMode)

    suspend fun getDarkMode(): String = withContext(Dispatchers.IO) {
        darkMode
    }

    var isDarkModeEnable: Boolean
        get() = get(IS_DARK_MODE_ENABLE, false) as Boolean
        set(isDarkModeEnable) = put(IS_DARK_MODE_ENABLE, isDarkModeEnable)

    var isDarkModeChange: Boolean
        get() = get(IS_DARK_MODE_CHANGE, false) as Boolean
        set(isDarkModeChange) = put(IS_DARK_MODE_CHANGE, isDarkModeChange)

    suspend fun getApplockStatus(): Boolean = withContext(Dispatchers.IO) {
        isAppLockStatus
    }

    /**
     * Falls back to DEFAULT_ATTEMPT_LIMIT (5) when unset.
     */
    var attemptLimit: Int
        get() = get(ATTEMPT_LIMIT, DEFAULT_ATTEMPT_LIMIT) as Int
        set(attemptLimit) = put(
            ATTEMPT_LIMIT, attemptLimit
        )

    /**
     * Defaults to true.
     */
    var isAppLockStatus: Boolean
        get() = get(IS_SYSTEM_STATUS_1, true) as Boolean
        set(value) {
            put(IS_SYSTEM_STATUS_1, value)
        }

    var isLineVisibility: Boolean
        get() = get(IS_PATTERNS_VISIBLE_1, false) as Boolean
        set(b) = put(IS_PATTERNS_VISIBLE_1, b)

    var isLockTimer: Boolean
        get() = get(IS_LOCK_TIME_1, false) as Boolean
        set(b) {
            put(IS_LOCK_TIME_1, b)
        }

    var lockTimerZamanAraligi: String
        get() = get(ZAMAN_ARALIGI_1, "07-00-08-00") as String
        set(zamanAraligi) {
            put(ZAMAN_ARALIGI_1, zamanAraligi)
        }

    var isVibrationOnTouch: Boolean
        get() = get(IS_VIBRATIONS_ACTIVE_1, false) as Boolean
        set(b) {
            put(IS_VIBRATIONS_ACTIVE_1, b)
        }

    var fingerprintOpenCount: Int
        get() = get(FINGERPRINT_OPEN_COUNT, 0) as Int
        set(fingerprintOpenCount) = put(
            FINGERPRINT_OPEN_COUNT, fingerprintOpenCount
        )

    var appOpenCount: Int
        get() = get(APP_OPEN_COUNT, 0) as Int
        set(appOpenCount) = put(
            APP_OPEN_COUNT, appOpenCount
        )

    var openFirstAppCount: Int
        get() = get(OPEN_FIRST_APP_COUNT, 0) as Int
        set(openFirstAppCount) {
            put(OPEN_FIRST_APP_COUNT, openFirstAppCount)
        }

    var isVibrationIncorrect: Boolean
        get() = get(IS_VIBRATIONS_INCORRECT_1, false) as Boolean
        set(b) {
            put(IS_VIBRATIONS_INCORRECT_1, b)
        }

    /**
     * The default comes from a string resource. It is resolved through context.getString on every
     * read, even when the cache answers, because the argument is evaluated before get runs.
     */
    var alertReactionVoiceText: String
        get() = get(
            REACTION_VOICE_TEXT,
            context.getString(R.string.shake_hands_to_camera)
        ) as String
        set(reactionText) {
            put(
                REACTION_VOICE_TEXT, reactionText
            )
        }

    var alertReactionType: String
        get() = get(
            REACTION_TYPE, "REACTION_TYPE_SOUND"
        ) as String
        set(reactionType) {
            put(
                REACTION_TYPE, reactionType
            )
        }

    var alertIncorrectName: String
        get() = get(
            REACTION_NAME, "Meow"
        ) as String
        set(reactionName) {
            try {
                put(REACTION_NAME, reactionName)
            } catch (e: Exception) {
            }
        }

    /**
     * The default "0_f_meow.mp3" is the same sound that normalizeAlertSound falls back to.
     */
    var alertReactionSoundId: String
        get() = get(REACTION_SOUND_ID_1, "0_f_meow.mp3") as String
        set(s) {
            try {
                put(REACTION_SOUND_ID_1, s)
            } catch (e: Exception) {
            }
        }

    var isAlertInIncorrect: Boolean
        get() = get(IS_SPEAK_ALERT_ACTIVE_1, false) as Boolean
        set(b) {
            put(IS_SPEAK_ALERT_ACTIVE_1, b)
        }

    var isFakeMessageActive: Boolean
        get() = get(IS_FAKE_MESSAGE_ACTIVE_1, false) as Boolean
        set(b) {
            put(IS_FAKE_MESSAGE_ACTIVE_1, b)
        }

    var fakeMessageCloseType: String
        get() = get(
            CLOSE_TYPE, "CLOSE_TYPE_LEFT_TO_RIGHT"
        ) as String
        set(reactionType) {
            try {
                put(
                    CLOSE_TYPE, reactionType
                )
            } catch (e: Exception) {
            }
        }

    /**
     * Read with getStringSet. addDownloadedThemeId builds a new set instead of changing the one
     * returned here in place.
     */
    var downloadedThemeIds: Set<String>
        @Suppress("UNCHECKED_CAST")
        get() = get(DOWNLOADED_THEMES, emptySet<String>()) as Set<String>
        set(downloadedThemes) = put(
            DOWNLOADED_THEMES, downloadedThemes
        )

    /**
     * Copies, adds and stores a new set. Adding an id that is already present leaves the contents
     * unchanged but still queues a write.
     */
    fun addDownloadedThemeId(newId: String) {
        val downloadedThemes = downloadedThemeIds.toMutableSet()

        downloadedThemes.add(newId)

        downloadedThemeIds = downloadedThemes
    }

    /**
     * Stored under HOMESCREEN_PROMO_BANNER, and empty when unset.
     */
    var excludedBanners: Set<String>
        @Suppress("UNCHECKED_CAST")
        get() = get(HOMESCREEN_PROMO_BANNER, emptySet<String>()) as Set<String>
        set(value) = put(HOMESCREEN_PROMO_BANNER, value)

    var isFakeAppIconActive: Boolean
        get() = get(IS_APP_ICON_WILL_HIDDEN_ACTIVE_1, false) as Boolean
        set(isActivated) = put(IS_APP_ICON_WILL_HIDDEN_ACTIVE_1, isActivated)

    /**
     * The default "CALCULATOR" is also the value that normalizeFakeAppIcon restores.
     */
    var fakeAppIconValue: String
        get() = get(FAKE_APP_ICON_VALUE, "CALCULATOR") as String
        set(value) {
            try {
                put(FAKE_APP_ICON_VALUE, value)
            } catch (e: Exception) {
            }
        }

    /**
     * Raises showRateUsCount by one only while isRateUs is false; after that the count no longer
     * moves.
     */
    suspend fun checkRateUs() {
        withContext(Dispatchers.IO) {
            if (!isRateUs) {
                showRateUsCount++
            }
        }
    }

    /**
     * -2 acts as a stop value: once the banner counter holds -2 it is never raised here. Example:
     * 0 becomes 1, while -2 stays -2.
     */
    suspend fun checkBannerDisplay() {
        withContext(Dispatchers.IO) {
            if (showOverlayCountBanner != -2) {
                showOverlayCountBanner++
            }
        }
    }

    /**
     * Starts the overlay count again at 1 (its default) and clears is15 and is14 at the same time.
     */
    suspend fun resetShowInterstitialCount() {
        withContext(Dispatchers.IO) {
            showOverlayCount = 1
            is15 = false
            is14 = false
        }
    }

    var gaid: String
        get() = get(GAID, "") as String
        set(gaid) = put(GAID, gaid)

    var userId: String
        get() = get(USER_ID, "") as String
        set(userId) = put(USER_ID, userId)

    var freeTrialEnabled: Boolean
        get() = get(FREE_TRIAL_ENABLED, false) as Boolean
        set(freeTrialEnabled) = put(FREE_TRIAL_ENABLED, freeTrialEnabled)

    var freeTrialForNewPremium: Boolean
        get() = get(FREE_TRIAL_FOR_NEW_PREMIUM, false) as Boolean
        set(b) = put(FREE_TRIAL_FOR_NEW_PREMIUM, b)

    var freeTrialPosition: String
        get() = get(FREE_TRIAL_POSITION, "") as String
        set(position) = put(FREE_TRIAL_POSITION, position)

    var freeTrialDays: Int
        get() = get(FREE_TRIAL_DAYS, 0) as Int
        set(days) = put(FREE_TRIAL_DAYS, days)

    var freeTrialSource: String
        get() = get(FREE_TRIAL_SOURCE, "") as String
        set(source) = put(FREE_TRIAL_SOURCE, source)

    //FreeTrial
    var freeTrialConfigFromAPI: Int
        get() = get(FREE_TRIAL_CONFIG_FROM_API, 0) as Int
        set(configValue) = put(FREE_TRIAL_CONFIG_FROM_API, configValue)

    // Exclusive Premium
    var exclusivePremiumExpiration: Long
        get() = get(KEY_EXCLUSIVE_PREMIUM_EXPIRATION, 0L) as Long
        set(expirationTimeMillis) = put(KEY_EXCLUSIVE_PREMIUM_EXPIRATION, expirationTimeMillis)

    /**
     * Returns the count from before the increment. From the default of 1, the first call returns 1
     * and stores 2.
     */
    fun incrementOverlayDisplayCount(): Int {
        val currentCount = showOverlayCount
        showOverlayCount = currentCount + 1
        return currentCount
    }

    /** Told (true) when the locked-app list was saved. */
    val appLockListUpdatedLiveData = MutableLiveData<Boolean>()

    /**
     * Defaults to 1. The interstitial step checks near the end of the class test this value modulo
     * the frequency.
     */
    var showOverlayCount: Int
        get() = get(SHOW_OVERLAY_COUNT, 1) as Int
        set(showOverlayCount) = put(
            SHOW_OVERLAY_COUNT, showOverlayCount
        )

    var showOverlayCountForThemeAndPaywall: Int
        get() = get(SHOW_OVERLAY_COUNT_FOR_THEME_AND_PAYWALL, 1) as Int
        set(value) = put(SHOW_OVERLAY_COUNT_FOR_THEME_AND_PAYWALL, value)

    var totalAppOpenCountForAppOpenAds: Int
        get() = get(TOTAL_APP_OPEN_COUNT_FOR_APP_OPEN_ADS, 0) as Int
        set(value) = put(TOTAL_APP_OPEN_COUNT_FOR_APP_OPEN_ADS, value)

    /**
     * The ++ reads through get and writes the new value back through put.
     */
    fun incrementTotalAppOpenCountForAppOpenAds() {
        totalAppOpenCountForAppOpenAds++
    }

    var subscriptionName: String
        get() = get(SUBSCRIPTION_NAME, "") as String
        set(value) = put(SUBSCRIPTION_NAME, value)

    var showOverlayCountBanner: Int
        get() = get(SHOW_OVERLAY_COUNT_BANNER, 0) as Int
        set(showOverlayCountBanner) = put(
            SHOW_OVERLAY_COUNT_BANNER,
            showOverlayCountBanner
        )

    var showOverlayCountBooster: Int
        get() = get(SHOW_OVERLAY_COUNT_BOOSTER, 0) as Int
        set(showOverlayCountBooster) = put(
            SHOW_OVERLAY_COUNT_BOOSTER,
            showOverlayCountBooster
        )

    var lastShownBanner: String
        get() = get(
            LAST_SHOWN_BANNER, ""
        ) as String
        set(lastShownBanner) = put(
            LAST_SHOWN_BANNER, lastShownBanner
        )

    //Rate US
    var isRateUs: Boolean
        get() = get(IS_RATE_US, false) as Boolean
        set(isRateUs) = put(IS_RATE_US, isRateUs)

    var showRateUsCount: Int
        get() = get(SHOW_RATE_US_COUNT, 0) as Int
        set(showRateUsCount) = put(
            SHOW_RATE_US_COUNT,
            showRateUsCount
        )

    var rateUsLockScreenCount: Int
        get() = get(RATE_US_LOCK_SCREEN_COUNT, 0) as Int
        set(value) = put(RATE_US_LOCK_SCREEN_COUNT, value)

    var rateUsFlowStartTime: Long
        get() = get(RATE_US_FLOW_START_TIME, 0L) as Long
        set(value) = put(RATE_US_FLOW_START_TIME, value)

    var rateUsShownCountForTargetDay: Int
        get() = get(RATE_US_SHOWN_COUNT_FOR_TARGET_DAY, 0) as Int
        set(value) = put(RATE_US_SHOWN_COUNT_FOR_TARGET_DAY, value)

    /**
     * Holds -1 until a target day has been counted.
     */
    var lastCountedRateUsTargetDay: Int
        get() = get(LAST_COUNTED_RATE_US_TARGET_DAY, -1) as Int
        set(value) = put(LAST_COUNTED_RATE_US_TARGET_DAY, value)

    var showAppBlockViewCount: Int
        get() = get(SHOW_APP_BLOCK_VIEW_COUNT, 0) as Int
        set(value) = put(SHOW_APP_BLOCK_VIEW_COUNT, value)

    /**
     * True until openFirstAppCount is set to a non-zero value, for example 1 by
     * setFirstOpenPassive.
     */
    fun isFirstLaunchOnboarding(): Boolean = openFirstAppCount == 0

    suspend fun isFirstOpen(): Boolean = withContext(Dispatchers.IO) {
        openFirstAppCount == 0
    }

    /**
     * After this call, both isFirstOpen and isFirstLaunchOnboarding return false.
     */
    suspend fun setFirstOpenPassive() {
        withContext(Dispatchers.IO) {
            openFirstAppCount = 1
        }
    }

    var isShowNewPermissionDialog: Boolean
        get() = get(IS_SHOW_NEW_PERMISSION_DIALOG, false) as Boolean
        set(value) = put(IS_SHOW_NEW_PERMISSION_DIALOG, value)

    var firstOpenTimeForNPSSurvey: Long
        get() = get(FIRST_OPEN_TIME_FOR_NPS, 0L) as Long
        set(value) = put(FIRST_OPEN_TIME_FOR_NPS, value)

    var lastCompletedTimeForNPSSurvey: Long
        get() = get(LAST_COMPLETED_NPS_TIME, 0L) as Long
        set(value) = put(LAST_COMPLETED_NPS_TIME, value)

    var lastRemindMeLaterTimeForNPSSurvey: Long
        get() = get(LAST_REMIND_ME_LATER_TIME, 0L) as Long
        set(value) = put(LAST_REMIND_ME_LATER_TIME, value)

    var isInitGarretia: Boolean
        get() = get(IS_INIT_GARRETIA, false) as Boolean
        set(value) = put(IS_INIT_GARRETIA, value)

    var isOpenTools: Boolean
        get() = get(IS_OPEN_TOOLS, false) as Boolean
        set(value) = put(IS_OPEN_TOOLS, value)

    var isRunBooster: Boolean
        get() = get(IS_RUN_BOOSTER, false) as Boolean
        set(value) = put(IS_RUN_BOOSTER, value)

    var laterEmail: String
        get() = get(REWARD_LATER_EMAIL, "") as String
        set(value) = put(REWARD_LATER_EMAIL, value)

    var isOnBoarding555: Boolean
        get() = get(FF_ONBOARDING_555_VERSION, false) as Boolean
        set(value) = put(FF_ONBOARDING_555_VERSION, value)

    var isRevampOnboardingCompleted: Boolean
        get() = get(IS_REVAMP_ONBOARDING_COMPLETED, false) as Boolean
        set(value) = put(IS_REVAMP_ONBOARDING_COMPLETED, value)

    var isOnboardingGroupAssigned: Boolean
        get() = get(IS_ONBOARDING_GROUP_ASSIGNED, false) as Boolean
        set(value) = put(IS_ONBOARDING_GROUP_ASSIGNED, value)

    var isOnboardingInProgress: Boolean
        get() = get(IS_ONBOARDING_IN_PROGRESS, false) as Boolean
        set(value) = put(IS_ONBOARDING_IN_PROGRESS, value)

    var isOnboardingAppsLockedTracked: Boolean
        get() = get(IS_ONBOARDING_APPS_LOCKED_TRACKED, false) as Boolean
        set(value) = put(IS_ONBOARDING_APPS_LOCKED_TRACKED, value)

    var onboardingFfNoTreatment: Boolean
        get() = get(ONBOARDING_FF_NO_TREATMENT, false) as Boolean
        set(value) = put(ONBOARDING_FF_NO_TREATMENT, value)

    var hasRecordedOnboardingFfOutcome: Boolean
        get() = get(HAS_RECORDED_ONBOARDING_FF_OUTCOME, false) as Boolean
        set(value) = put(HAS_RECORDED_ONBOARDING_FF_OUTCOME, value)

    var onboardingResumeStep: String
        get() = get(ONBOARDING_RESUME_STEP, "") as String
        set(step) = put(ONBOARDING_RESUME_STEP, step)

    var isVaultEntered: Boolean
        get() = get(IS_VAULT_ENTERED, false) as Boolean
        set(value) = put(IS_VAULT_ENTERED, value)

    var isZalveTroEntered: Boolean
        get() = get(IS_APP_BLOCKER_ENTERED, false) as Boolean
        set(value) = put(IS_APP_BLOCKER_ENTERED, value)

    var isBrowserEntered: Boolean
        get() = get(IS_BROWSER_ENTERED, false) as Boolean
        set(value) = put(IS_BROWSER_ENTERED, value)

    var isCleanerEntered: Boolean
        get() = get(IS_CLEANER_ENTERED, false) as Boolean
        set(value) = put(IS_CLEANER_ENTERED, value)

    var isVaultImportUsed: Boolean
        get() = get(IS_VAULT_IMPORT_USED, false) as Boolean
        set(value) = put(IS_VAULT_IMPORT_USED, value)

    var isVaultAttentionDialogAcceptedWithShowAgain: Boolean
        get() = get(VAULT_ATTENTION_DIALOG_ACCEPTED_WITH_SHOW_AGAIN, false) as Boolean
        set(value) = put(VAULT_ATTENTION_DIALOG_ACCEPTED_WITH_SHOW_AGAIN, value)

    var isRecentAppsLock: Boolean
        get() = get(IS_WILL_LOCK_RECENT_APPS_ACTIVE_1, false) as Boolean
        set(value) = put(IS_WILL_LOCK_RECENT_APPS_ACTIVE_1, value)

    var isSpyCamera: Boolean
        get() = get(IS_SECRET_CAMERA_ACTIVE_1, false) as Boolean
        set(value) = put(IS_SECRET_CAMERA_ACTIVE_1, value)

    var isSpyCameraOld: String
        get() = get(IS_SECRET_CAMERA_ACTIVE, "PASSIVE") as String
        set(value) = put(IS_SECRET_CAMERA_ACTIVE, value)

    var isThemeInitialized: Boolean
        get() = get(IS_THEME_INITIALIZED, false) as Boolean
        set(value) = put(IS_THEME_INITIALIZED, value)

    var isAdaptiveFingerprint: Boolean
        get() = get(IS_ADAPTIVE_FINGERPRINT, false) as Boolean
        set(value) = put(IS_ADAPTIVE_FINGERPRINT, value)

    var isOrganicInfoProcessed: Boolean
        get() = get(IS_ORGANIC_INFO_PROCESSED, false) as Boolean
        set(value) = put(IS_ORGANIC_INFO_PROCESSED, value)

    var isPendingBatteryPrompt: Boolean
        get() = get(IS_PENDING_BATTERY_PROMPT, false) as Boolean
        set(value) = put(IS_PENDING_BATTERY_PROMPT, value)

    var batteryPermissionCopyVariantSticky: String
        get() = get(BATTERY_PERMISSION_COPY_VARIANT_STICKY, "") as String
        set(value) = put(BATTERY_PERMISSION_COPY_VARIANT_STICKY, value)

    var totalAppOpenCountForPaywall: Int
        get() = get(TOTAL_APP_OPEN_COUNT_FOR_PAYWALL, 0) as Int
        set(value) = put(TOTAL_APP_OPEN_COUNT_FOR_PAYWALL, value)

    var totalAppCount: Int
        get() = get(TOTAL_APP_COUNT, 0) as Int
        set(value) = put(TOTAL_APP_COUNT, value)

    var lockedAppCount: Int
        get() = get(LOCKED_APP_COUNT, 0) as Int
        set(value) = put(LOCKED_APP_COUNT, value)

    var totalAppOpenCount: Int
        get() = get(TOTAL_APP_OPEN_COUNT, 0) as Int
        set(value) = put(TOTAL_APP_OPEN_COUNT, value)

    var unlockTimes: Int
        get() = get(UNLOCK_TIMES, 0) as Int
        set(unlockTimes) = put(
            UNLOCK_TIMES,
            unlockTimes
        )

    var isShowAppOpenAds: Boolean
        get() = get(IS_SHOW_APP_OPEN_ADS, false) as Boolean
        set(value) = put(IS_SHOW_APP_OPEN_ADS, value)

    var overlayCountForPremiumPromo: Int
        get() = get(OVERLAY_COUNT_FOR_PREMIUM_PROMO, 0) as Int
        set(count) = put(OVERLAY_COUNT_FOR_PREMIUM_PROMO, count)

    var lsPremiumPromoShownCount: Int
        get() = get(LS_PREMIUM_PROMO_SHOWN_COUNT, 0) as Int
        set(value) = put(LS_PREMIUM_PROMO_SHOWN_COUNT, value)

    var overlayCountForOngoingPromo: Int
        get() = get(OVERLAY_COUNT_FOR_ONGOING_PROMO, 0) as Int
        set(value) = put(OVERLAY_COUNT_FOR_ONGOING_PROMO, value)

    var lsPromoOngoingCurrentQualifyingDay: Int
        get() = get(LS_PROMO_ONGOING_CURRENT_QUALIFYING_DAY, 0) as Int
        set(value) = put(LS_PROMO_ONGOING_CURRENT_QUALIFYING_DAY, value)

    var lsPromoOngoingShowsOnCurrentDay: Int
        get() = get(LS_PROMO_ONGOING_SHOWS_ON_CURRENT_DAY, 0) as Int
        set(value) = put(LS_PROMO_ONGOING_SHOWS_ON_CURRENT_DAY, value)

    var isSetupPaywallShown: Boolean
        get() = get(IS_SETUP_PAYWALL_SHOWN, false) as Boolean
        set(value) = put(IS_SETUP_PAYWALL_SHOWN, value)

    var postInterstitialPaywallLastShownDay: Int
        get() = get(POST_INTERSTITIAL_PAYWALL_LAST_SHOWN_DAY, 0) as Int
        set(value) = put(POST_INTERSTITIAL_PAYWALL_LAST_SHOWN_DAY, value)

    var postInterstitialDailyCount: Int
        get() = get(POST_INTERSTITIAL_DAILY_COUNT, 0) as Int
        set(value) = put(POST_INTERSTITIAL_DAILY_COUNT, value)

    var postInterstitialDailyCountDay: Int
        get() = get(POST_INTERSTITIAL_DAILY_COUNT_DAY, 0) as Int
        set(value) = put(POST_INTERSTITIAL_DAILY_COUNT_DAY, value)

    var postInterstitialPaywallBypassPackage: String
        get() = get(POST_INTERSTITIAL_PAYWALL_BYPASS_PACKAGE, "") as String
        set(value) = put(POST_INTERSTITIAL_PAYWALL_BYPASS_PACKAGE, value)

    var postInterstitialPaywallBypassArmedAt: Long
        get() = get(POST_INTERSTITIAL_PAYWALL_BYPASS_ARMED_AT, 0L) as Long
        set(value) = put(POST_INTERSTITIAL_PAYWALL_BYPASS_ARMED_AT, value)

    var oneTimeLockBypassPackage: String
        get() = get(ONE_TIME_LOCK_BYPASS_PACKAGE, "") as String
        set(value) = put(ONE_TIME_LOCK_BYPASS_PACKAGE, value)

    var oneTimeLockBypassAdNetwork: String
        get() = get(ONE_TIME_LOCK_BYPASS_AD_NETWORK, "") as String
        set(value) = put(ONE_TIME_LOCK_BYPASS_AD_NETWORK, value)

    var oneTimeLockBypassAdType: String
        get() = get(ONE_TIME_LOCK_BYPASS_AD_TYPE, "") as String
        set(value) = put(ONE_TIME_LOCK_BYPASS_AD_TYPE, value)

    /**
     * Sets both bypass values back to their defaults, which
     * consumePostInterstitialPaywallLockBypass reads as "not armed".
     */
    private fun clearPostInterstitialPaywallLockBypass() {
        put(POST_INTERSTITIAL_PAYWALL_BYPASS_PACKAGE, "")
        put(POST_INTERSTITIAL_PAYWALL_BYPASS_ARMED_AT, 0L)
    }

    /**
     * Arms the bypass with the package and the current time; the 120,000 ms window runs from this
     * moment. A later call replaces both the package and the time.
     */
    fun setPostInterstitialPaywallLockBypass(packageName: String) {
        put(POST_INTERSTITIAL_PAYWALL_BYPASS_PACKAGE, packageName)
        put(POST_INTERSTITIAL_PAYWALL_BYPASS_ARMED_AT, System.currentTimeMillis())
    }

    /**
     * Does nothing while the loop-bypass flag is off. Otherwise it stores the package, ad network
     * and ad type, replacing any earlier bypass.
     */
    fun setOneTimeLockBypass(packageName: String, adNetworkName: String, adType: String) {
        val isLoopBypassEnabled =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_INTERSTITIAL_LOOP_BYPASS_ENABLED) as Boolean

        if (!isLoopBypassEnabled) return

        put(ONE_TIME_LOCK_BYPASS_PACKAGE, packageName)
        put(ONE_TIME_LOCK_BYPASS_AD_NETWORK, adNetworkName)
        put(ONE_TIME_LOCK_BYPASS_AD_TYPE, adType)
    }

    /**
     * A one-shot check. An empty package returns false. More than 120,000 ms since arming clears
     * the bypass and returns false. A different package within the window returns false. A match
     * clears the bypass and returns true. Example: armed at T for a package and asked about it at
     * T+90,000 ms gives true; asking again gives false.
     */
    fun consumePostInterstitialPaywallLockBypass(packageName: String): Boolean {
        val bypassPackage = get(POST_INTERSTITIAL_PAYWALL_BYPASS_PACKAGE, "") as String
        if (bypassPackage.isEmpty()) {
            return false
        }

        val armedAt = get(POST_INTERSTITIAL_PAYWALL_BYPASS_ARMED_AT, 0L) as Long
        val isExpired = System.currentTimeMillis() - armedAt > POST_INTERSTITIAL_PAYWALL_BYPASS_WINDOW_MS
        if (isExpired) {
            clearPostInterstitialPaywallLockBypass()
            return false
        }

        // A mismatch leaves the bypass armed, so the right package can still use it within the
        // window.
        if (bypassPackage != packageName) {
            return false
        }

        clearPostInterstitialPaywallLockBypass()
        return true
    }

    // Returns whether the bypass matched the package, plus its ad network and ad type.
    fun consumeOneTimeLockBypass(packageName: String): Triple<Boolean, String, String> {
        // While the flag is off, the stored bypass is neither read nor cleared, so it can still be
        // used once the flag turns on.
        val isLoopBypassEnabled =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_INTERSTITIAL_LOOP_BYPASS_ENABLED) as Boolean

        if (!isLoopBypassEnabled) {
            return Triple(false, "", "")
        }

        val bypassPackage = get(ONE_TIME_LOCK_BYPASS_PACKAGE, "") as String
        if (bypassPackage.isEmpty()) {
            return Triple(false, "", "")
        }

        val adNetwork = get(ONE_TIME_LOCK_BYPASS_AD_NETWORK, "") as String
        val adType = get(ONE_TIME_LOCK_BYPASS_AD_TYPE, "") as String

        // Cleared before the match check, so a call for another package also uses up the bypass.
        // Example: with "a" stored, a call for "b" returns (false, network, type), and a later
        // call for "a" returns (false, "", "").
        put(ONE_TIME_LOCK_BYPASS_PACKAGE, "")
        put(ONE_TIME_LOCK_BYPASS_AD_NETWORK, "")
        put(ONE_TIME_LOCK_BYPASS_AD_TYPE, "")

        return Triple(bypassPackage == packageName, adNetwork, adType)
    }

    var rewardButtonDisplayCount: Int
        get() = get(REWARD_BUTTON_DISPLAY_COUNT, 0) as Int
        set(value) = put(REWARD_BUTTON_DISPLAY_COUNT, value)

    var hasPurchaseHistory: Boolean
        get() = get(HAS_PURCHASE_HISTORY, false) as Boolean
        set(value) = put(HAS_PURCHASE_HISTORY, value)

    var hasClickedRewardButton: Boolean
        get() = get(HAS_CLICKED_REWARD_BUTTON, false) as Boolean
        set(value) = put(HAS_CLICKED_REWARD_BUTTON, value)

    var hasShownRewardChestInfoDialog: Boolean
        get() = get(HAS_SHOWN_REWARD_CHEST_INFO_DIALOG, false) as Boolean
        set(value) = put(HAS_SHOWN_REWARD_CHEST_INFO_DIALOG, value)

    /**
     * Stored as Gson JSON under REWARD_ACTIVE_JSON. A blank string, or JSON that fails to parse,
     * reads as null. Setting null stores an empty string rather than removing the key.
     */
    var activeReward: RewardLocalData?
        get() {
            val json = get(REWARD_ACTIVE_JSON, "") as String
            if (json.isBlank()) return null
            return runCatching { rewardGson.fromJson(json, RewardLocalData::class.java) }.getOrNull()
        }
        set(value) = put(REWARD_ACTIVE_JSON, if (value == null) "" else rewardGson.toJson(value))

    /**
     * Uses the same JSON scheme as activeReward, under REWARD_EXPIRED_JSON.
     */
    var expiredReward: RewardLocalData?
        get() {
            val json = get(REWARD_EXPIRED_JSON, "") as String
            if (json.isBlank()) return null
            return runCatching { rewardGson.fromJson(json, RewardLocalData::class.java) }.getOrNull()
        }
        set(value) = put(REWARD_EXPIRED_JSON, if (value == null) "" else rewardGson.toJson(value))

    var adConfigScenario: String
        get() = get(AD_CONFIG_SCENARIO, "") as String
        set(value) = put(AD_CONFIG_SCENARIO, value)

    /**
     * Holds 0 until a load is recorded, and shouldInAppInterstitialLoadNewAd treats 0 as "load
     * now".
     */
    var lastInterstitialLoadTime: Long
        get() = get(LAST_INTERSTITIAL_LOAD_TIME, 0L) as Long
        set(value) = put(LAST_INTERSTITIAL_LOAD_TIME, value)

    var lastInterstitialLockScreenLoadTime: Long
        get() = get(LAST_INTERSTITIAL_LOCK_SCREEN_LOAD_TIME, 0L) as Long
        set(value) = put(LAST_INTERSTITIAL_LOCK_SCREEN_LOAD_TIME, value)

    /**
     * Holds 0 until a load is recorded, and shouldInAppMRECLoadNewAd treats 0 as "load now".
     */
    var lastMRECLoadTime: Long
        get() = get(LAST_MREC_LOAD_TIME, 0L) as Long
        set(value) = put(LAST_MREC_LOAD_TIME, value)

    /**
     * Checked by isGoogleMediation; the empty default keeps shouldInAppMRECLoadNewAd returning
     * false.
     */
    var lastMrecMediationNetwork: String
        get() = get(LAST_MREC_MEDIATION_NETWORK, "") as String
        set(value) = put(LAST_MREC_MEDIATION_NETWORK, value)

    var lastPremiumCheckTime: Long
        get() = get(LAST_PREMIUM_CHECK_TIME, 0L) as Long
        set(value) = put(LAST_PREMIUM_CHECK_TIME, value)

    var lastProfileUpdateTime: Long
        get() = get(LAST_PROFILE_UPDATE_TIME, 0L) as Long
        set(timestamp) = put(LAST_PROFILE_UPDATE_TIME, timestamp)

    var newAppDetectedMrecVariant: String
        get() = get(NEW_APP_DETECTED_MREC_VARIANT, "") as String
        set(value) = put(NEW_APP_DETECTED_MREC_VARIANT, value)

    var notificationDeclineCount: Int
        get() = get(NOTIFICATION_DECLINE_COUNT, 0) as Int
        set(value) = put(NOTIFICATION_DECLINE_COUNT, value)

    var notificationRemindTime: Long
        get() = get(NOTIFICATION_REMIND_TIME, 0L) as Long
        set(value) = put(NOTIFICATION_REMIND_TIME, value)

    var screenHeightDp: Float
        get() = get(SCREEN_HEIGHT_DP, 0.0f) as Float
        set(value) = put(SCREEN_HEIGHT_DP, value)

    /**
     * Reads as "none" until set.
     */
    var webBlockerInterestStatus: String
        get() = get(WEB_BLOCKER_INTEREST_STATUS, "none") as String
        set(value) = put(WEB_BLOCKER_INTEREST_STATUS, value)

    /**
     * Takes the frequency flag for the user type. A value of 0 is kept and means the lock-screen
     * interstitial is off; any other value below 3 is raised to 3. Examples: 0 gives 0, 2 gives 3
     * and 7 gives 7.
     */
    val lockScreenInterstitialFreq: Int
        get() {
            val value: Int = interstitialFrequencyByUserType
            if (value == 0) return 0
            return if (value < 3) 3 else value
        }

    /**
     * Three less than the frequency: 7 gives 4 and 3 gives 0. With the feature off it is -3.
     */
    val lockScreenInterstitialResetFreq: Int
        get() = this.lockScreenInterstitialFreq - 3

    /**
     * One less than the frequency, so at least 2 while the feature is on.
     */
    private val lockScreenInterstitialFreqMinus1: Int
        get() = this.lockScreenInterstitialFreq - 1

    /**
     * Two less than the frequency, so at least 1 while the feature is on. At a frequency of 3,
     * every count satisfies isInterstitialFreqMinus2Step.
     */
    private val lockScreenInterstitialFreqMinus2: Int
        get() = this.lockScreenInterstitialFreq - 2

    /**
     * The disabled check must stay first. When the frequency is 0, && stops before the modulo,
     * which would otherwise throw for division by zero. Example: a frequency of 5 and a
     * showOverlayCount of 10 gives true.
     */
    val isInterstitialFreqStep: Boolean
        get() = !isLockScreenInterstitialDisabled && this.showOverlayCount % this.lockScreenInterstitialFreq == 0

    /**
     * Example: a frequency of 5 gives a divisor of 4, so counts 4, 8 and 12 match.
     */
    val isInterstitialFreqMinus1Step: Boolean
        get() = !isLockScreenInterstitialDisabled && this.showOverlayCount % this.lockScreenInterstitialFreqMinus1 == 0


    /**
     * Example: a frequency of 5 gives a divisor of 3, so counts 3, 6 and 9 match.
     */
    val isInterstitialFreqMinus2Step: Boolean
        get() = !isLockScreenInterstitialDisabled && this.showOverlayCount % this.lockScreenInterstitialFreqMinus2 == 0

    /**
     * True only when the flag chosen for the user type holds 0; this is what switches off all
     * three step checks.
     */
    private val isLockScreenInterstitialDisabled: Boolean
        get() = this.interstitialFrequencyByUserType == 0

    /**
     * New users read the new-user flag and everyone else reads the general flag. Both must hold an
     * Int or the cast throws.
     */
    private val interstitialFrequencyByUserType: Int
        get() = if (isNewUserForLockScreenInterstitialFrequency)
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_OVERLAYSCREEN_INTERSTITIAL_SHOW_FREQUENCY_NEW_USER) as Int
        else HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_OVERLAYSCREEN_INTERSTITIAL_SHOW_FREQUENCY) as Int

    /**
     * Set by initNewUserForOverlayFrequency on the first initialize unless it is written elsewhere
     * first.
     */
    var isNewUserForLockScreenInterstitialFrequency: Boolean
        get() = get(IS_NEW_USER_FOR_OVERLAY_FREQUENCY, false) as Boolean
        set(value) = put(IS_NEW_USER_FOR_OVERLAY_FREQUENCY, value)

    // Decides once whether the user counts as new for the lock screen interstitial frequency.
    private fun initNewUserForOverlayFrequency() {
        // hasKey checks the file, so the decision is made on the first initialize after install
        // and kept on later ones. Only a user with no recorded unlocks counts as new: totalUnlock
        // 0 gives true and 3 gives false.
        if (
            !hasKey(IS_NEW_USER_FOR_OVERLAY_FREQUENCY)
        ) {
            isNewUserForLockScreenInterstitialFrequency = totalUnlock == 0
        }
    }

    /**
     * The ids are the Ints that unlockAnimationValue stores, so changing one changes how saved
     * choices read back.
     */
    enum class UnlockAnimationValue(val id: Int) {
        SwipeTop(0),
        SwipeDown(1),
        SwipeRight(2),
        SwipeLeft(3),
        FadeOut(4),
    }
}
