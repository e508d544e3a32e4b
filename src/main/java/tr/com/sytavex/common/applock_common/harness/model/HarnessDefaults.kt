/*
 * Declares the typed keys for remotely controlled Harness flags. Each key pairs the flag's remote
 * name with the value used as its fallback, and JSON-shaped keys also carry the Java class of that
 * value. Keys come in five shapes (JsonObject, Bool, Text, Integer and LongInt), so a reader gets
 * a value of the right Kotlin type without casting. ALL gathers the keys, and both BY_NAME (name
 * to key) and asDefaultMap (name to default) are built from that one list. A key left out of ALL
 * therefore cannot be found by name and adds no default. ALL sits below every key, so each one
 * already exists when the list is formed.
 */
package tr.com.sytavex.common.applock_common.harness.model

import tr.com.sytavex.common.applock_common.settings.data.model.AdsAndRateUsCount
import tr.com.sytavex.common.applock_common.settings.data.model.OfferPaywallValue
import tr.com.sytavex.common.applock_common.settings.data.model.RewardSystemValueData
import tr.com.sytavex.common.utils.model.AppAndThemeVersion
import tr.com.sytavex.common.utils.model.AppAndThemeVersions
import tr.com.sytavex.common.utils.model.ExcludedNetworks
import tr.com.sytavex.common.utils.model.LockedAppsList
import tr.com.sytavex.common.utils.model.LsIntRetryNoFillConfig
import tr.com.sytavex.common.utils.model.PremiumThemeCategoryIds
import tr.com.sytavex.common.utils.model.SingularEventConfig
import tr.com.sytavex.common.utils.model.UrlValue
import tr.com.sytavex.common.utils.model.adconfig.ScreenConfigRule
import tr.com.sytavex.common.utils.model.adconfig.ScreenConfigRules
import tr.com.sytavex.common.utils.model.bottomsheet.BottomSheetFeatureConfig
import tr.com.sytavex.common.utils.model.bottomsheet.RecommendedAppsConfig
import tr.com.sytavex.common.utils.model.cleaner.CleanerMonetization
import tr.com.sytavex.common.utils.model.vault.VaultMonetization
import tr.com.sytavex.common.utils.model.vault.vault_ad_info.VaultAdInfo

/**
 * Typed access to every Harness flag together with its default value.
 */
object HarnessDefaults {

    /**
     * Six ScreenConfigRule entries whose two numeric arguments never increase down the list, from
     * 800 and 2,700 down to 0 and 0. The list ends with the NO_ADS entry, whose four boolean
     * arguments are all false. Nothing here sorts the list, so the written order is the order
     * handed to whoever reads this default.
     */
    val FF_AD_CONFIG_V2: HarnessFlagKey.JsonObject<ScreenConfigRules> =
        HarnessFlagKey.JsonObject(
            name = "FF_Ad_Config_V2",
            default = ScreenConfigRules(
                listOf(
                    ScreenConfigRule(800, 2_700L, "FULL", false, true, true, true),
                    ScreenConfigRule(600, 2_048L, "MREC_AND_BOTTOM", false, false, true, true),
                    ScreenConfigRule(380, 1_500L, "TOP_AND_BOTTOM", true, false, false, true),
                    ScreenConfigRule(380, 1_024L, "MREC_ONLY", false, false, true, false),
                    ScreenConfigRule(330, 1_024L, "BOTTOM_ONLY", false, false, false, true),
                    ScreenConfigRule(0, 0L, "NO_ADS", false, false, false, false),
                ),
            ),
            clazz = ScreenConfigRules::class.java,
        )

    /**
     * Only the name string becomes a map key in BY_NAME and asDefaultMap. Renaming the Kotlin
     * property leaves those maps alone, but editing the string moves this default to a different
     * key.
     */
    val FF_ADS_AND_RATE_US_COUNT: HarnessFlagKey.JsonObject<AdsAndRateUsCount> =
        HarnessFlagKey.JsonObject(
            name = "FF_Ads_And_Rate_Us_Count",
            default = AdsAndRateUsCount(1, 14),
            clazz = AdsAndRateUsCount::class.java,
        )

    /**
     * Four entries, one per app version string, all paired with the same theme version string. An
     * app version missing from this list has no entry in the fallback.
     */
    val FF_APP_AND_THEME_VERSION: HarnessFlagKey.JsonObject<AppAndThemeVersions> =
        HarnessFlagKey.JsonObject(
            name = "FF_App_And_Theme_Version",
            default = AppAndThemeVersions(
                listOf(
                    AppAndThemeVersion("5.4.0", "v1_4_0"),
                    AppAndThemeVersion("5.4.1", "v1_4_0"),
                    AppAndThemeVersion("5.4.2", "v1_4_0"),
                    AppAndThemeVersion("5.4.4", "v1_4_0"),
                ),
            ),
            clazz = AppAndThemeVersions::class.java,
        )

    /**
     * The fallback is the type's no-argument constructor, so the actual default values are
     * whatever RecommendedAppsConfig declares, not anything written here.
     */
    val FF_RECOMMENDED_APPS: HarnessFlagKey.JsonObject<RecommendedAppsConfig> =
        HarnessFlagKey.JsonObject(
            name = "FF_Recommended_Apps",
            default = RecommendedAppsConfig(),
            clazz = RecommendedAppsConfig::class.java,
        )

    /**
     * Same no-argument pattern: the fallback values live in SingularEventConfig's constructor
     * defaults.
     */
    val FF_SINGULAR_EVENT_CONFIG: HarnessFlagKey.JsonObject<SingularEventConfig> =
        HarnessFlagKey.JsonObject(
            name = "FF_Singular_Event_Config",
            default = SingularEventConfig(),
            clazz = SingularEventConfig::class.java,
        )

    /**
     * The fallback list holds four Android package identifiers. A remote value of this key arrives
     * as a whole LockedAppsList object of the same shape.
     */
    val FF_LOCKED_APPS_LIST: HarnessFlagKey.JsonObject<LockedAppsList> =
        HarnessFlagKey.JsonObject(
            name = "FF_Locked_Apps_List",
            default = LockedAppsList(
                listOf(
                    "com.tinder.tinderlite",
                    "com.tinder",
                    "com.ftw_and_co.happn",
                    "com.binance.dev",
                ),
            ),
            clazz = LockedAppsList::class.java,
        )

    /**
     * The fallback comes from BottomSheetFeatureConfig's own constructor defaults.
     */
    val FF_BOTTOM_SHEET_CONFIG: HarnessFlagKey.JsonObject<BottomSheetFeatureConfig> =
        HarnessFlagKey.JsonObject(
            name = "FF_Bottom_Sheet_Config",
            default = BottomSheetFeatureConfig(),
            clazz = BottomSheetFeatureConfig::class.java,
        )

    /**
     * Despite the Seconds suffix, this is a JsonObject key. Its fallback is a whole
     * LsIntRetryNoFillConfig built from constructor defaults, not a single number. Compare
     * FF_LS_INT_RETRY_NETWORK_COOLDOWN_SECONDS below, which is a plain LongInt.
     */
    val FF_LS_INT_RETRY_NOFILL_BACKOFF_SECONDS: HarnessFlagKey.JsonObject<LsIntRetryNoFillConfig> =
        HarnessFlagKey.JsonObject(
            name = "FF_Ls_Int_Retry_Nofill_Backoff_Seconds",
            default = LsIntRetryNoFillConfig(),
            clazz = LsIntRetryNoFillConfig::class.java,
        )

    /**
     * The fallback is a default-constructed CleanerMonetization. Its defaults are set in that
     * class.
     */
    val FF_CLEANER_MONETIZATION: HarnessFlagKey.JsonObject<CleanerMonetization> =
        HarnessFlagKey.JsonObject(
            name = "FF_Cleaner_Monetization",
            default = CleanerMonetization(),
            clazz = CleanerMonetization::class.java,
        )

    /**
     * VaultAdInfo here and VaultMonetization in the next key are separate flags with separate
     * fallbacks under separate names.
     */
    val FF_VAULT_AD_INFO: HarnessFlagKey.JsonObject<VaultAdInfo> =
        HarnessFlagKey.JsonObject(
            name = "FF_Vault_Ad_Info",
            default = VaultAdInfo(),
            clazz = VaultAdInfo::class.java,
        )

    /**
     * The fallback is a default-constructed VaultMonetization, independent of FF_VAULT_AD_INFO
     * above.
     */
    val FF_VAULT_MONETIZATION: HarnessFlagKey.JsonObject<VaultMonetization> =
        HarnessFlagKey.JsonObject(
            name = "FF_Vault_Monetization",
            default = VaultMonetization(),
            clazz = VaultMonetization::class.java,
        )

    /**
     * The offer paywall is a JsonObject flag. It is distinct from the Text keys
     * FF_MAIN_PAYWALL_OFFER and FF_PAYWALL_POST_INTERSTITIAL_OFFER, which carry only a string.
     */
    val FF_OFFER_PAYWALL: HarnessFlagKey.JsonObject<OfferPaywallValue> =
        HarnessFlagKey.JsonObject(
            name = "FF_Offer_Paywall",
            default = OfferPaywallValue(),
            clazz = OfferPaywallValue::class.java,
        )

    /**
     * Holds the rewarded system's values. Its on/off switch is the separate Bool
     * FF_REWARDED_SYSTEM_ENABLED, so these values keep their defaults even while that switch is
     * false.
     */
    val FF_REWARDED_SYSTEM_VALUES: HarnessFlagKey.JsonObject<RewardSystemValueData> =
        HarnessFlagKey.JsonObject(
            name = "FF_Rewarded_System_Values",
            default = RewardSystemValueData(),
            clazz = RewardSystemValueData::class.java,
        )

    /**
     * Defaults to false, so the fallback pairs the rewarded values above with the switch off.
     */
    val FF_REWARDED_SYSTEM_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(
            name = "FF_Rewarded_System_Enabled",
            default = false,
        )

    /**
     * A plain Bool with a false fallback. It is separate from FF_IS_MREC_SURVEY_ENABLED, which has
     * its own name.
     */
    val FF_NEW_APP_DETECTED_MREC_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(
            name = "FF_New_App_Detected_Mrec_Enabled",
            default = false,
        )

    /**
     * Text keys carry free-form strings. This key and the two offer keys below all fall back to
     * the literal string default.
     */
    val FF_BATTERY_PERMISSION_COPY_VARIANT: HarnessFlagKey.Text =
        HarnessFlagKey.Text(
            name = "FF_Battery_Permission_Copy_Variant",
            default = "default",
        )

    /**
     * Shares its fallback string with FF_PAYWALL_POST_INTERSTITIAL_OFFER, but each key is stored
     * under its own name.
     */
    val FF_MAIN_PAYWALL_OFFER: HarnessFlagKey.Text =
        HarnessFlagKey.Text(
            name = "FF_Main_Paywall_Offer",
            default = "default",
        )

    /**
     * Text companion to the Bool FF_PAYWALL_POST_INTERSTITIAL and the Integer
     * FF_PAYWALL_POST_INTERSTITIAL_TRIGGER_INDEX. The three are independent keys.
     */
    val FF_PAYWALL_POST_INTERSTITIAL_OFFER: HarnessFlagKey.Text =
        HarnessFlagKey.Text(
            name = "FF_Paywall_Post_Interstitial_Offer",
            default = "default",
        )

    /**
     * The six FF_USE_COMPOSE_ keys from here to FF_USE_COMPOSE_USAGE_STATS are all Bool keys with
     * a false fallback.
     */
    val FF_USE_COMPOSE_NOTIFICATION_SECURITY: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Use_Compose_Notification_Security", default = false)

    /**
     * Independent of the other Compose toggles. Each one has its own name in BY_NAME.
     */
    val FF_USE_COMPOSE_NPS_SURVEY: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Use_Compose_Nps_Survey", default = false)

    /**
     * The remote name string spells out the full setting path, and that exact string is what
     * BY_NAME indexes.
     */
    val FF_USE_COMPOSE_SUB_SETTING_CHANGE_RECOVERY_AND_BIOMETRIC: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Use_Compose_Sub_Setting_Change_Recovery_And_Biometric", default = false)

    /**
     * Another Compose toggle with a false fallback.
     */
    val FF_USE_COMPOSE_THEMES: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Use_Compose_Themes", default = false)

    /**
     * Another Compose toggle with a false fallback.
     */
    val FF_USE_COMPOSE_TOOLS: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Use_Compose_Tools", default = false)

    /**
     * The last of the six Compose toggles.
     */
    val FF_USE_COMPOSE_USAGE_STATS: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Use_Compose_Usage_Stats", default = false)

    /**
     * Separate from FF_BATTERY_PERMISSION_COPY_VARIANT, which is a Text key. Switching one does
     * not affect the other.
     */
    val FF_AUTO_TRIGGER_BATTERY_PERMISSION: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Auto_Trigger_Battery_Permission", default = false)

    /**
     * One of only two Bool keys here whose fallback is true. The other is
     * FF_IN_APP_INTERSTITIALS_ENABLED.
     */
    val FF_DAY_0_DAY_1_AD_ID: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Day_0_Day_1_Ad_Id", default = true)

    /**
     * A Bool with a false fallback, independent of the rewarded system keys above.
     */
    val FF_DELETE_WITH_REWARDED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Delete_With_Rewarded", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_FEATURE_DISCOVERY_PUSHES_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Feature_Discovery_Pushes_Enabled", default = false)

    /**
     * A Bool with a false fallback. It sits beside the Text key FF_PREMIUM_FEATURES_OFFER_NAME.
     */
    val FF_FEATURES_BEHIND_PAYWALL: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Features_Behind_Paywall", default = false)

    /**
     * The name string keeps the doubled Ff prefix exactly as written, and that string is what
     * BY_NAME indexes.
     */
    val FF_FF_DEFAULT_APPS_LOCKED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Ff_Default_Apps_Locked", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_IS_APP_BLOCKER_ACTIVE: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Is_App_Blocker_Active", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_IS_MREC_SURVEY_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Is_Mrec_Survey_Enabled", default = false)

    /**
     * The base permission dialog switch. Its Lottie variant below is a separate key with its own
     * fallback.
     */
    val FF_IS_SHOW_NEW_PERMISSION_DIALOG: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Is_Show_New_Permission_Dialog", default = false)

    /**
     * Independent of FF_IS_SHOW_NEW_PERMISSION_DIALOG, so the two can hold any combination of
     * values.
     */
    val FF_IS_SHOW_NEW_PERMISSION_DIALOG_LOTTIE: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Is_Show_New_Permission_Dialog_Lottie", default = false)

    /** On: the permission screen asks for overlay first, then battery (NewPermissionFragment). */
    val FF_IS_SHOW_OVERLAY_FIRST: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Is_Show_Overlay_First", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_LOCK_SMART_MONITORING_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Lock_Smart_Monitoring_Enabled", default = false)

    /**
     * Separate from FF_LS_PREMIUM_PROMO below. Each key has its own false fallback.
     */
    val FF_LS_PREMIUM_PROMO_ONGOING: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Ls_Premium_Promo_Ongoing", default = false)

    /**
     * The name string reads Usage_States, and it is used as written.
     */
    val FF_USAGE_STATES_GO_DIRECTLY: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Usage_States_Go_Directly", default = false)

    /**
     * A Bool, unlike FF_ONBOARDING_NEW_FLOW_V1, which follows it.
     */
    val FF_ONBOARDING_555_VERSION: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Onboarding_555_Version", default = false)

    /**
     * A Text key, not a Bool, so its fallback is the string default rather than false.
     */
    val FF_ONBOARDING_NEW_FLOW_V1: HarnessFlagKey.Text =
        HarnessFlagKey.Text(name = "FF_Onboarding_New_Flow_V1", default = "default")

    /**
     * A Bool with a false fallback. It is listed apart from the retry keys FF_LS_INT_RETRY_*.
     */
    val FF_USE_RETRY_BACKOFF: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Use_Retry_Backoff", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_USE_SDK_EXPIRATION: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Use_Sdk_Expiration", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_WAKE_LOCK_IS_ACTIVE: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Wake_Lock_Is_Active", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_SHOW_NATIVE_ADS_ON_SETTINGS: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Show_Native_Ads_On_Settings", default = false)

    /**
     * Falls back to true, the reverse of most Bool keys in this object.
     */
    val FF_IN_APP_INTERSTITIALS_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_In_App_Interstitials_Enabled", default = true)

    /**
     * A Bool with a false fallback.
     */
    val FF_INTERSTITIAL_LOOP_BYPASS_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Interstitial_Loop_Bypass_Enabled", default = false)

    /**
     * Pairs with the trigger index and offer keys. All three of those keys are read independently
     * by name.
     */
    val FF_PAYWALL_POST_INTERSTITIAL: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Paywall_Post_Interstitial", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_AD_NETWORK_RELOCK_FIX_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Ad_Network_Relock_Fix_Enabled", default = false)

    /**
     * Independent of FF_SHOW_SPECIAL_OFFER_ON_APP_OPEN and of the Text key
     * FF_SHOW_ADS_ON_APP_OPEN.
     */
    val FF_SHOW_PAYWALL_ON_APP_OPEN: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Show_Paywall_On_App_Open", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_SHOW_SPECIAL_OFFER_ON_APP_OPEN: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Show_Special_Offer_On_App_Open", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_SURVEY_SUBSCRIBED_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Survey_Subscribed_Enabled", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_SHOULD_REPORT_ALL_CRASH: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Should_Report_All_Crash", default = false)

    /**
     * The on/off switch for the category ids held in FF_PREMIUM_THEME_CATEGORY_IDS.
     */
    val FF_PREMIUM_THEME_CATEGORY_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Premium_Theme_Category_Enabled", default = false)

    /**
     * A Bool with a false fallback.
     */
    val FF_NOTIFICATIONS_FLOW_ENABLED: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Notifications_Flow_Enabled", default = false)

    /**
     * Separate from FF_LS_PREMIUM_PROMO_ONGOING, with its own name and its own false fallback.
     */
    val FF_LS_PREMIUM_PROMO: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Ls_Premium_Promo", default = false)

    /**
     * The last Bool before the numeric keys.
     */
    val FF_SHOULD_SHOW_PAYWALL_AFTER_SETUP: HarnessFlagKey.Bool =
        HarnessFlagKey.Bool(name = "FF_Should_Show_Paywall_After_Setup", default = false)

    // ── Integer flags ──────────────────────────────────────────────────────

    val FF_APPHARBR_CONFIG: HarnessFlagKey.Integer =
        HarnessFlagKey.Integer(name = "FF_Appharbr_Config", default = 1)

    /**
     * An Integer key with a fallback of 30.
     */
    val FF_BATTERY_MANAGER_SHOWN_SDK_NUMBER: HarnessFlagKey.Integer =
        HarnessFlagKey.Integer(name = "FF_Battery_Manager_Shown_Sdk_Number", default = 30)

    /**
     * The organic fallback is 1, while the paid counterpart below falls back to 0.
     */
    val FF_ORGANIC_SHOW_INTERSTITIAL_ON_DAY: HarnessFlagKey.Integer =
        HarnessFlagKey.Integer(name = "FF_Organic_Show_Interstitial_On_Day", default = 1)

    /**
     * The general and new-user frequencies both fall back to 8 but are separate keys. Changing one
     * leaves the other at its own value.
     */
    val FF_OVERLAYSCREEN_INTERSTITIAL_SHOW_FREQUENCY: HarnessFlagKey.Integer =
        HarnessFlagKey.Integer(name = "FF_Overlayscreen_Interstitial_Show_Frequency", default = 8)

    /**
     * Same fallback of 8 as FF_OVERLAYSCREEN_INTERSTITIAL_SHOW_FREQUENCY, stored under its own
     * name.
     */
    val FF_OVERLAYSCREEN_INTERSTITIAL_SHOW_FREQUENCY_NEW_USER: HarnessFlagKey.Integer =
        HarnessFlagKey.Integer(name = "FF_Overlayscreen_Interstitial_Show_Frequency_New_User", default = 8)

    /**
     * The fallback is 0, one less than the organic key's 1.
     */
    val FF_PAID_SHOW_INTERSTITIAL_ON_DAY: HarnessFlagKey.Integer =
        HarnessFlagKey.Integer(name = "FF_Paid_Show_Interstitial_On_Day", default = 0)

    /**
     * An Integer with a fallback of 2. It belongs with the Bool and Text post-interstitial paywall
     * keys above.
     */
    val FF_PAYWALL_POST_INTERSTITIAL_TRIGGER_INDEX: HarnessFlagKey.Integer =
        HarnessFlagKey.Integer(name = "FF_Paywall_Post_Interstitial_Trigger_Index", default = 2)

    /**
     * Pairs with FF_SURVEY_CREATIVE_PREMIUM. The two fallbacks differ, so each must be set on its
     * own.
     */
    val FF_SURVEY_CREATIVE: HarnessFlagKey.Integer =
        HarnessFlagKey.Integer(name = "FF_Survey_Creative", default = 741)

    /**
     * The premium counterpart of FF_SURVEY_CREATIVE.
     */
    val FF_SURVEY_CREATIVE_PREMIUM: HarnessFlagKey.Integer =
        HarnessFlagKey.Integer(name = "FF_Survey_Creative_Premium", default = 744)

    // ── Long flags ─────────────────────────────────────────────────────────

    val FF_BANNER_TIME_LIMIT_EXPIRED_MS: HarnessFlagKey.LongInt =
        HarnessFlagKey.LongInt(name = "FF_Banner_Time_Limit_Expired_Ms", default = 3_600_000L)

    /**
     * A LongInt in seconds, so 15L means fifteen seconds. Before comparing it with the _MS keys,
     * multiply by 1,000 to get 15,000 ms.
     */
    val FF_LS_INT_RETRY_NETWORK_COOLDOWN_SECONDS: HarnessFlagKey.LongInt =
        HarnessFlagKey.LongInt(name = "FF_Ls_Int_Retry_Network_Cooldown_Seconds", default = 15L)

    /**
     * 3,600,000 ms is 60 × 60 × 1,000, or one hour. The banner, MREC and interstitial limits all
     * share this fallback.
     */
    val FF_MREC_TIME_LIMIT_EXPIRED_MS: HarnessFlagKey.LongInt =
        HarnessFlagKey.LongInt(name = "FF_Mrec_Time_Limit_Expired_Ms", default = 3_600_000L)

    /**
     * The same one-hour fallback. Each of the three time-limit keys is stored and read separately.
     */
    val FF_INTERSTITIAL_TIME_LIMIT_EXPIRED_MS: HarnessFlagKey.LongInt =
        HarnessFlagKey.LongInt(name = "FF_Interstitial_Time_Limit_Expired_Ms", default = 3_600_000L)

    // ── URL flags ──────────────────────────────────────────────────────────

    val FF_BASE_URL_CDN: HarnessFlagKey.JsonObject<UrlValue> =
        HarnessFlagKey.JsonObject(name = "FF_Base_Url_Cdn", default = UrlValue("https://cdn.jsdelivr.net/gh/ExampleOrg/Applock-Themes@"), clazz = UrlValue::class.java)

    /**
     * URL keys are JsonObject<UrlValue>, so their fallback is a wrapped string rather than a Text
     * value.
     */
    val FF_BASE_URL_CDN_ALERT: HarnessFlagKey.JsonObject<UrlValue> =
        HarnessFlagKey.JsonObject(name = "FF_Base_Url_Cdn_Alert", default = UrlValue("https://cdn.jsdelivr.net/gh/ExampleOrg/ApplockAlertSound"), clazz = UrlValue::class.java)

    /**
     * The alert-sound base appears twice, once as a CDN address and once as a raw file address,
     * each under its own key.
     */
    val FF_BASE_URL_GITHUB_ALERT: HarnessFlagKey.JsonObject<UrlValue> =
        HarnessFlagKey.JsonObject(name = "FF_Base_Url_Github_Alert", default = UrlValue("https://raw.githubusercontent.com/ExampleOrg/ApplockAlertSound/main"), clazz = UrlValue::class.java)

    /**
     * The themes base also has both forms: this raw file address and the CDN address in
     * FF_BASE_URL_CDN.
     */
    val FF_BASE_URL_GITHUB: HarnessFlagKey.JsonObject<UrlValue> =
        HarnessFlagKey.JsonObject(name = "FF_Base_Url_Github", default = UrlValue("https://raw.githubusercontent.com/ExampleOrg/Applock-Themes"), clazz = UrlValue::class.java)

    /**
     * Despite its name, this is a URL key of the same UrlValue shape as the base addresses above.
     */
    val FF_DONT_KILL_APP: HarnessFlagKey.JsonObject<UrlValue> =
        HarnessFlagKey.JsonObject(name = "FF_Dont_Kill_App", default = UrlValue("https://dontkillmyapp.com"), clazz = UrlValue::class.java)

    /**
     * A Text key whose fallback is off, not the string default used by most other Text keys.
     */
    val FF_IVT_CLICK_GUARD: HarnessFlagKey.Text =
        HarnessFlagKey.Text(name = "FF_Ivt_Click_Guard", default = "off")

    /**
     * Three network name strings form the fallback list. Each one is a separate entry.
     */
    val FF_NETWORKS_EXCLUDED_FROM_MANUAL_LOGGING: HarnessFlagKey.JsonObject<ExcludedNetworks> =
        HarnessFlagKey.JsonObject(
            name = "FF_Networks_Excluded_From_Manual_Logging",
            default = ExcludedNetworks(
                listOf("Google AdMob Native", "Google AdMob", "AdMob"),
            ),
            clazz = ExcludedNetworks::class.java,
        )

    /**
     * A Text key with fallback A. It is the only Text key here whose fallback is neither default
     * nor off.
     */
    val FF_SHOW_ADS_ON_APP_OPEN: HarnessFlagKey.Text =
        HarnessFlagKey.Text(name = "FF_Show_Ads_On_App_Open", default = "A")

    /**
     * Category ids come from PremiumThemeCategoryIds defaults. Their switch is
     * FF_PREMIUM_THEME_CATEGORY_ENABLED.
     */
    val FF_PREMIUM_THEME_CATEGORY_IDS: HarnessFlagKey.JsonObject<PremiumThemeCategoryIds> =
        HarnessFlagKey.JsonObject(
            name = "FF_Premium_Theme_Category_Ids",
            default = PremiumThemeCategoryIds(),
            clazz = PremiumThemeCategoryIds::class.java,
        )

    /**
     * Link keys share the UrlValue shape, so each address arrives as a wrapped object.
     */
    val FF_TERMS_OF_USE_LINK: HarnessFlagKey.JsonObject<UrlValue> =
        HarnessFlagKey.JsonObject(name = "FF_Terms_Of_Use_Link", default = UrlValue("https://website.example/terms"), clazz = UrlValue::class.java)

    /**
     * Another UrlValue link key.
     */
    val FF_PRIVACY_POLICY_LINK: HarnessFlagKey.JsonObject<UrlValue> =
        HarnessFlagKey.JsonObject(name = "FF_Privacy_Policy_Link", default = UrlValue("https://website.example/privacy/"), clazz = UrlValue::class.java)

    /**
     * Another UrlValue link key.
     */
    val FF_WEB_SITE_LINK: HarnessFlagKey.JsonObject<UrlValue> =
        HarnessFlagKey.JsonObject(name = "FF_Web_Site_Link", default = UrlValue("https://website.example"), clazz = UrlValue::class.java)

    /**
     * Wrapped in UrlValue like the other link keys. After it come the last Text key and then ALL,
     * which is declared after every key so that each one is already built when the list is formed.
     */
    val FF_UA_CAMPAIGN: HarnessFlagKey.JsonObject<UrlValue> =
        HarnessFlagKey.JsonObject(name = "FF_Ua_Campaign", default = UrlValue(""), clazz = UrlValue::class.java)

    val FF_PREMIUM_FEATURES_OFFER_NAME: HarnessFlagKey.Text =
        HarnessFlagKey.Text(name = "FF_Premium_Features_Offer_Name", default = "default")

    /** Full ordered list of flags. */
    internal val ALL: List<HarnessFlagKey<*>> = listOf(
        FF_AD_CONFIG_V2, FF_ADS_AND_RATE_US_COUNT, FF_APP_AND_THEME_VERSION,
        FF_APPHARBR_CONFIG, FF_USE_COMPOSE_NOTIFICATION_SECURITY,
        FF_USE_COMPOSE_NPS_SURVEY,
        FF_USE_COMPOSE_SUB_SETTING_CHANGE_RECOVERY_AND_BIOMETRIC,
        FF_USE_COMPOSE_THEMES, FF_USE_COMPOSE_TOOLS, FF_USE_COMPOSE_USAGE_STATS,
        FF_AUTO_TRIGGER_BATTERY_PERMISSION, FF_BANNER_TIME_LIMIT_EXPIRED_MS,
        FF_BASE_URL_CDN, FF_BASE_URL_CDN_ALERT, FF_BASE_URL_GITHUB_ALERT,
        FF_BASE_URL_GITHUB, FF_BATTERY_MANAGER_SHOWN_SDK_NUMBER,
        FF_BOTTOM_SHEET_CONFIG, FF_CLEANER_MONETIZATION, FF_DAY_0_DAY_1_AD_ID,
        FF_DELETE_WITH_REWARDED, FF_DONT_KILL_APP,
        FF_FEATURE_DISCOVERY_PUSHES_ENABLED, FF_FEATURES_BEHIND_PAYWALL,
        FF_FF_DEFAULT_APPS_LOCKED, FF_IS_APP_BLOCKER_ACTIVE,
        FF_IN_APP_INTERSTITIALS_ENABLED, FF_INTERSTITIAL_LOOP_BYPASS_ENABLED,
        FF_INTERSTITIAL_TIME_LIMIT_EXPIRED_MS, FF_IS_MREC_SURVEY_ENABLED,
        FF_IS_SHOW_NEW_PERMISSION_DIALOG, FF_IS_SHOW_NEW_PERMISSION_DIALOG_LOTTIE,
        FF_IS_SHOW_OVERLAY_FIRST,
        FF_IVT_CLICK_GUARD, FF_LOCK_SMART_MONITORING_ENABLED,
        FF_LOCKED_APPS_LIST, FF_LS_INT_RETRY_NETWORK_COOLDOWN_SECONDS,
        FF_LS_INT_RETRY_NOFILL_BACKOFF_SECONDS, FF_LS_PREMIUM_PROMO,
        FF_LS_PREMIUM_PROMO_ONGOING, FF_MAIN_PAYWALL_OFFER,
        FF_MREC_TIME_LIMIT_EXPIRED_MS, FF_NETWORKS_EXCLUDED_FROM_MANUAL_LOGGING,
        FF_NOTIFICATIONS_FLOW_ENABLED, FF_OFFER_PAYWALL,
        FF_ONBOARDING_555_VERSION, FF_ORGANIC_SHOW_INTERSTITIAL_ON_DAY,
        FF_OVERLAYSCREEN_INTERSTITIAL_SHOW_FREQUENCY,
        FF_OVERLAYSCREEN_INTERSTITIAL_SHOW_FREQUENCY_NEW_USER,
        FF_PAID_SHOW_INTERSTITIAL_ON_DAY, FF_PAYWALL_POST_INTERSTITIAL,
        FF_PAYWALL_POST_INTERSTITIAL_OFFER,
        FF_PAYWALL_POST_INTERSTITIAL_TRIGGER_INDEX,
        FF_AD_NETWORK_RELOCK_FIX_ENABLED, FF_PREMIUM_FEATURES_OFFER_NAME,
        FF_PREMIUM_THEME_CATEGORY_ENABLED, FF_PREMIUM_THEME_CATEGORY_IDS,
        FF_PRIVACY_POLICY_LINK, FF_RECOMMENDED_APPS, FF_SHOULD_REPORT_ALL_CRASH,
        FF_SHOULD_SHOW_PAYWALL_AFTER_SETUP, FF_SHOW_ADS_ON_APP_OPEN,
        FF_SHOW_NATIVE_ADS_ON_SETTINGS, FF_SHOW_PAYWALL_ON_APP_OPEN,
        FF_SHOW_SPECIAL_OFFER_ON_APP_OPEN, FF_SINGULAR_EVENT_CONFIG,
        FF_SURVEY_CREATIVE, FF_SURVEY_CREATIVE_PREMIUM,
        FF_SURVEY_SUBSCRIBED_ENABLED, FF_TERMS_OF_USE_LINK, FF_UA_CAMPAIGN,
        FF_USAGE_STATES_GO_DIRECTLY, FF_USE_RETRY_BACKOFF, FF_USE_SDK_EXPIRATION,
        FF_VAULT_AD_INFO, FF_VAULT_MONETIZATION, FF_WAKE_LOCK_IS_ACTIVE,
        FF_WEB_SITE_LINK, FF_REWARDED_SYSTEM_VALUES, FF_REWARDED_SYSTEM_ENABLED,
        FF_NEW_APP_DETECTED_MREC_ENABLED, FF_BATTERY_PERMISSION_COPY_VARIANT,
        FF_ONBOARDING_NEW_FLOW_V1,
    )

    /** Map of `name → key`. */
    internal val BY_NAME: Map<String, HarnessFlagKey<*>> = ALL.associateBy { it.name }

    /** Map of `name → default value` for every flag. */
    internal fun asDefaultMap(): Map<String, Any?> = ALL.associate { it.name to it.default }
}
