/*
 * Defines a closed catalogue of analytics events, each of which pairs an event name with an
 * optional map of named properties. Both values are built once, in the super constructor call,
 * from the subclass's own fields. Callers create an instance and read eventName and properties
 * from the base class; no other behavior lives here. Events without data leave properties null.
 * Events with optional fields leave the key out instead of storing a null value. Reminder and
 * Alarm only group events under a name, while Paywall and GameEvent are abstract extension points
 * with fixed names.
 */
package tr.com.sytavex.common.analytics.model

/**
 * The constructor is private, so only classes declared inside this body can call it. Every direct
 * event is therefore nested here and referenced as AnalyticsEvent.X, and sealed lets a when over
 * an instance be exhaustive. eventName and properties are plain vals set once through the super
 * call. For the data classes, the generated equals, hashCode and toString use only the subclass's
 * own constructor fields, never these two values.
 */
sealed class AnalyticsEvent private constructor(
    val eventName: String,
    val properties: Map<String, Any?>? = null
) {


    /**
     * A data object is one shared instance with a readable toString. Passing null here means
     * consumers see no properties map at all rather than an empty one.
     */
    data object AppLaunched
        : AnalyticsEvent(
        eventName = "App Launched",
        properties = null
    )

    data object GarreTiaSDKInitialized
        : AnalyticsEvent(
        eventName = "Garretia SDK Initialized",
        properties = null
    )

    /**
     * lockTrigger falls back to "App Launch" when the caller omits it, so that key is always
     * present. The success flag is stored as a Boolean, not a string.
     */
    data class AppUnlockedAttempted(
        val isSuccessful: Boolean,
        val appPackageName: String,
        val lockTrigger: String = "App Launch"
    ) : AnalyticsEvent(
        eventName = "App Unlocked Attempted",
        properties = mapOf(
            "Successfully Unlocked?" to isSuccessful,
            "App Package Name" to appPackageName,
            "Lock Trigger" to lockTrigger
        )
    )

    data class AppUsageLimitAdded(
        val appPackageName: String,
        val timeLimit: String
    ) : AnalyticsEvent(
        eventName = "App Usage Limit Added",
        properties = mapOf(
            "App Package Name" to appPackageName,
            "Time Limit" to timeLimit
        )
    )

    data class AppUsageLimitDeleted(
        val appPackageName: String
    ) : AnalyticsEvent(
        eventName = "App Usage Limit Deleted",
        properties = mapOf("App Package Name" to appPackageName)
    )

    data class BatteryPermissionScreenShown(
        val variant: String
    ) : AnalyticsEvent(
        eventName = "Battery Permission Screen Shown",
        properties = mapOf("Variant" to variant)
    )


    /**
     * Starts from a mutable map so the optional count can be appended after the four fixed keys.
     * blockReason defaults to "click_guard".
     */
    data class AdClickBlocked(
        val placement: String,
        val type: String,
        val variant: String,
        val blockReason: String = "click_guard",
        val sessionClickCount: Int? = null
    ) : AnalyticsEvent(
        eventName = "Ad Click Blocked",
        properties = mutableMapOf<String, Any?>(
            "Placement" to placement,
            "Type" to type,
            "Variant" to variant,
            "Block Reason" to blockReason
        ).apply {
            // The count is put only when non-null. A null count leaves the key absent instead of
            // mapping it to null; for example, a count of 3 adds "Session Click Count" -> 3 as a
            // fifth entry.
            sessionClickCount?.let { put("Session Click Count", it) }
        }
    )

    data class AppLockToggleChanged(
        val isEnabled: Boolean
    ) : AnalyticsEvent(
        eventName = "AppLock Toggle Changed",
        properties = mapOf("is_enabled" to isEnabled)
    )

    /**
     * The event name is passed positionally and properties by name, which Kotlin allows because
     * the positional argument comes first. The "Enabled?" key matches the one in
     * FingerPrintToggled, which adds no screen.
     */
    data class BiometricToggled(
        val isEnabled: Boolean,
        val screenName: String
    ) : AnalyticsEvent(
        "Biometric Toggled",
        properties = mapOf(
            "Enabled?" to isEnabled,
            "Screen" to screenName
        )
    )


    /**
     * The property keys are snake-case literals, independent of the Kotlin parameter names.
     * Renaming duration_ms in code would not change the emitted key "duration_ms".
     */
    data class AdDisplayDuration(
        val adType: String,
        val duration_ms: Long,
        val screenTag: String,
    ) : AnalyticsEvent(
        eventName = "Ad Display Duration",
        properties = mapOf(
            "ad_type" to adType,
            "duration_ms" to duration_ms,
            "screen_tag" to screenTag
        )
    )

    data class FileLibraryScanned(val feature: String, val resultsFound: Boolean) : AnalyticsEvent(
        eventName = "File Library Scanned",
        properties = mapOf("Feature" to feature, "Results Found" to resultsFound)
    )

    data class FingerPrintToggled(val isEnabled: Boolean) : AnalyticsEvent(
        eventName = "Finger Print Toggled",
        properties = mapOf("Enabled?" to isEnabled)
    )

    data class FilesDeletedOrOptimized(val feature: String) : AnalyticsEvent(
        eventName = "Files Deleted / Optimized",
        properties = mapOf("Feature" to feature)
    )

    /**
     * DarkModeEnabled and DarkModeDisabled share the "device_mode" key. The direction of the
     * change is carried only by the event name, not by any property.
     */
    data class DarkModeEnabled(val deviceDarkMode: String) : AnalyticsEvent(
        eventName = "dark_mode_enabled",
        properties = mapOf("device_mode" to deviceDarkMode)
    )

    data class DarkModeDisabled(val deviceDarkMode: String) : AnalyticsEvent(
        eventName = "dark_mode_disabled",
        properties = mapOf("device_mode" to deviceDarkMode)
    )

    data class ExitReason(val exitReason: String) : AnalyticsEvent(
        eventName = "App exit reason",
        properties = mapOf("Exit info" to exitReason)
    )
    /**
     * The list is flattened to one string. For example, ["gem", "key"] becomes "gem, key", and an
     * empty list becomes an empty string under the same key.
     */
    data class ChestRewardsCollected (val rewards: List<String>) : AnalyticsEvent(
        eventName = "chest_rewards_collected",
        properties = mapOf("rewards" to rewards.joinToString(", "))
    )

    data object ChestSpendClicked : AnalyticsEvent(
        eventName = "chest_spend_clicked",
        properties = null
    )

    data object FreeAccessClicked : AnalyticsEvent(
        eventName = "Free Access Clicked",
        properties = null
    )

    data class FreeTrialSource(val source: String) : AnalyticsEvent(
        eventName = "free_trial_source",
        properties = mapOf("source" to source)
    )

    // ── Feature Discovery ──────────────────────────────────────────────────────

    data class FeatureDiscoveryPushScheduled(val featureName: String, val dayNumber: Int) : AnalyticsEvent(
        eventName = "Feature_Discovery_Push_Scheduled",
        properties = mapOf("feature_name" to featureName, "day_number" to dayNumber)
    )

    /**
     * The Scheduled, Sent and Opened feature discovery events use identical keys and value types,
     * so the three can be matched on feature_name and day_number. dayNumber is stored as an Int.
     */
    data class FeatureDiscoveryPushSent(val featureName: String, val dayNumber: Int) : AnalyticsEvent(
        eventName = "Feature_Discovery_Push_Sent",
        properties = mapOf("feature_name" to featureName, "day_number" to dayNumber)
    )

    data class FeatureDiscoveryPushOpened(val featureName: String, val dayNumber: Int) : AnalyticsEvent(
        eventName = "Feature_Discovery_Push_Opened",
        properties = mapOf("feature_name" to featureName, "day_number" to dayNumber)
    )

    /**
     * The Clicked, Dismissed and Shown banner events differ only in event name and all store the
     * caller's bannerType under "banner_type".
     */
    data class HomePromoBannerClicked(val bannerType: String) : AnalyticsEvent(
        eventName = "Home Promo Banner Clicked",
        properties = mapOf("banner_type" to bannerType)
    )
    data class HomePromoBannerDismissed(val bannerType: String) : AnalyticsEvent(
        eventName = "Home Promo Banner Dismissed",
        properties = mapOf("banner_type" to bannerType)
    )
    data class HomePromoBannerShown(val bannerType: String) : AnalyticsEvent(
        eventName = "Home Promo Banner Shown",
        properties = mapOf("banner_type" to bannerType)
    )
    data class InitialPasscodeSet(val type: String) : AnalyticsEvent(
        eventName = "Initial Passcode Set",
        properties = mapOf("Passcode Type" to type)
    )

    /**
     * Uses the same "App Package Name" key as the unlock and usage-limit events, with the Boolean
     * lock state stored as-is.
     */
    data class LockStateToggled(val isLocked: Boolean, val packageName: String, val source: String) : AnalyticsEvent(
        eventName = "Lock State Toggled",
        properties = mapOf(
            "Is Locked?" to isLocked,
            "App Package Name" to packageName,
            "Source" to source
        )
    )

    data class KeysRewardedClicked(val screenName: String) : AnalyticsEvent(
        eventName = "keys_rewarded_clicked",
        properties = mapOf("screen_name" to screenName)
    )

    /**
     * Carries the same two keys as RewardedLoopBypassTriggered. Only the event name distinguishes
     * an interstitial bypass from a rewarded one.
     */
    data class InterstitialLoopBypassTriggered(
        val appPackageName: String,
        val adNetworkName: String
    ) : AnalyticsEvent(
        eventName = "Interstitial Loop Bypass Triggered",
        properties = mapOf(
            "App Package Name" to appPackageName,
            "Ad Network Name" to adNetworkName
        )
    )

    /**
     * The Shown, Clicked and Dismissed lock screen promo events share "ls_promo_count" and
     * "promo_day_from_install". Both values are Ints copied straight from the constructor.
     */
    data class LockScreenPromoShown(val promoCount: Int, val promoDayFromInstall: Int) : AnalyticsEvent(
        eventName = "ls_promo_showed",
        properties = mapOf(
            "ls_promo_count" to promoCount,
            "promo_day_from_install" to promoDayFromInstall
        )
    )
    data class LockScreenPromoClicked(val promoCount: Int, val promoDayFromInstall: Int) : AnalyticsEvent(
        eventName = "ls_promo_clicked",
        properties = mapOf(
            "ls_promo_count" to promoCount,
            "promo_day_from_install" to promoDayFromInstall
        )
    )
    data class LockScreenPromoDismissed(val promoCount: Int, val promoDayFromInstall: Int) : AnalyticsEvent(
        eventName = "ls_promo_dismissed",
        properties = mapOf(
            "ls_promo_count" to promoCount,
            "promo_day_from_install" to promoDayFromInstall
        )
    )

    /**
     * Keys are listed in a different order from the constructor parameters. A multi-pair mapOf
     * keeps insertion order, so "Ad Unit ID" is iterated first.
     */
    data class MaxAdClicked(
        val adPlacement: String,
        val type: String,
        val networkName: String,
        val adUnitId: String
    ) :
        AnalyticsEvent(
            eventName = "MAX Ad Clicked",
            properties = mapOf(
                "Ad Unit ID" to adUnitId,
                "Ad Placement" to adPlacement,
                "Type" to type,
                "network_name" to networkName
            )
        )

    /**
     * timeToDismissMs and revenueLostEstimate are stored as the Long and Double the caller passes.
     * No unit conversion or rounding happens here.
     */
    data class MaxAdDismissed(
        val adUnit: String,
        val adPlacement: String,
        val adNetwork: String,
        val timeToDismissMs: Long,
        val revenueLostEstimate: Double,
    ) : AnalyticsEvent(
        eventName = "MAX Ad Dismissed",
        properties = mapOf(
            "ad_unit" to adUnit,
            "ad_placement" to adPlacement,
            "ad_network" to adNetwork,
            "time_to_dismiss_ms" to timeToDismissMs,
            "revenue_lost_estimate" to revenueLostEstimate
        )
    )

    /**
     * Price is kept as a Double next to a separate precision string; the map does not combine the
     * two. The premium flag is stored as a Boolean.
     */
    data class MaxAdImpression(
        val price: Double,
        val precision: String,
        val adPlacement: String,
        val country: String,
        val type: String,
        val networkName: String,
        val networkPlacementId: String,
        val adUnitId: String,
        val activePremiumSubscription: Boolean,
    ) : AnalyticsEvent(
        eventName = "MAX Ad Impression",
        properties = mapOf(
            "Ad Unit ID" to adUnitId,
            "Price" to price,
            "precision" to precision,
            "Ad Placement" to adPlacement,
            "Country" to country,
            "Type" to type,
            "network_name" to networkName,
            "network_placement_id" to networkPlacementId,
            "Active Premium Subscription" to activePremiumSubscription
        )
    )

    data class MaxAdRequest(
        val type: String,
        val adUnitId: String
    ) : AnalyticsEvent(
        eventName = "MAX Ad Request",
        properties = mapOf(
            "Ad Unit ID" to adUnitId,
            "Type" to type
        )
    )

    /**
     * Error code and message are both strings supplied by the caller. The first four keys match
     * those of MaxAdClicked.
     */
    data class MaxDisplayError(
        val adPlacement: String,
        val type: String,
        val networkName: String,
        val adUnitId: String,
        val errorCode: String,
        val errorMessage: String
    ) : AnalyticsEvent(
        eventName = "MAX Display Error",
        properties = mapOf(
            "Ad Unit ID" to adUnitId,
            "Ad Placement" to adPlacement,
            "Type" to type,
            "network_name" to networkName,
            "Error Code" to errorCode,
            "Error Message" to errorMessage
        )
    )

    // Ads
    data class MaxLoadError(
        val type: String,
        val adUnitId: String,
        val errorCode: String,
    ) : AnalyticsEvent(
            eventName = "MAX Load Error",
            properties = mapOf(
                "Ad Unit ID" to adUnitId,
                "Type" to type,
                "Error Code" to errorCode,
            ),
        )

    /**
     * Uses a snake-case key, unlike the "App Package Name" key used by most other events with the
     * same field.
     */
    data class NewAppAlertShown(
        val appPackageName: String,
    ) : AnalyticsEvent(
            eventName = "New App Alert Shown",
            properties = mapOf("app_package_name" to appPackageName),
        )

    // Notification
    data object NotificationsEnabled : AnalyticsEvent("Notifications Enabled")

    /**
     * The event name is passed alone, so properties takes the constructor default of null, as for
     * NotificationsEnabled above.
     */
    data object NotificationsDisabled : AnalyticsEvent("Notifications Disabled")

    // NPS
    data class NPSSurvey(
        val score: Int,
        val classification: String,
        val comment: String,
        val followupAction: String,
    ) : AnalyticsEvent(
            eventName = "NPS_Submitted",
            properties = mapOf(
                "nps_score" to score,
                "score_bucket" to
                    when {
                        // The bucket is derived from score alone, checked from the top down. For
                        // example, 9 or 10 gives "promoter", 7 or 8 gives "passive", and 6 or
                        // below gives "detractor". No range check applies, so 12 still yields
                        // "promoter" and -1 yields "detractor".
                        score >= 9 -> "promoter"
                        // This branch is reached only when score is below 9. Testing ">= 7" here
                        // therefore covers exactly 7 and 8.
                        score >= 7 -> "passive"
                        else -> "detractor"
                    },
                "followup_action" to followupAction,
            ),
        )

    /**
     * Stores the caller's result string under "result" without interpreting it.
     */
    data class NpsPromoterRedirect(
        val result: String,
    ) : AnalyticsEvent(
            eventName = "NPS_Promoter_Redirect",
            properties = mapOf("result" to result),
        )

    /**
     * Carries no properties; only the event name records the skip.
     */
    data object NPSSurveySkipped : AnalyticsEvent("NPS Survey Skipped")

    data class NpsPassiveFollowupAction(
        val action: String,
    ) : AnalyticsEvent(
            eventName = "NPS_Passive_Followup_Action",
            properties = mapOf("action" to action),
        )

    data object NpsPassiveFollowupShown : AnalyticsEvent("NPS_Passive_Followup_Shown")

    // Onboarding
    data class OnboardingFunnelStep(
        val step: String,
        val group: String,
    ) : AnalyticsEvent(
            eventName = "Onboarding Funnel Step",
            properties = mapOf(
                "Onboarding Step" to step,
                "FF_Onboarding_New_Flow_V1" to group,
            ),
        )

    data object OnboardingBiometricsSkipped : AnalyticsEvent("Biometrics Skipped")

    /**
     * The group is stored under the same "FF_Onboarding_New_Flow_V1" key as OnboardingFunnelStep,
     * so both events can be split by that value. count is an Int.
     */
    data class OnboardingAppsLocked(
        val count: Int,
        val group: String,
    ) : AnalyticsEvent(
            eventName = "Onboarding Apps Locked",
            properties = mapOf(
                "Apps Locked Count" to count,
                "FF_Onboarding_New_Flow_V1" to group,
            ),
        )

    // Passcode
    data class PasscodeChanged(
        val type: String,
    ) : AnalyticsEvent(
            eventName = "Passcode Changed",
            properties = mapOf("Passcode Type" to type),
        )

    // Vault - Media
    data object MediaAddedToVault : AnalyticsEvent("Media Added to Vault")

    /**
     * Like the other vault media events, this passes only a name and leaves properties null.
     */
    data object MediaDeletedFromVault : AnalyticsEvent("Media Deleted from Vault")

    /**
     * Shares the vault media pattern: a single shared instance with no properties.
     */
    data object MediaSharedFromVault : AnalyticsEvent("Media Shared from Vault")

    /**
     * Carries no data about which media was exported; only the event name is recorded.
     */
    data object MediaExportedFromVault : AnalyticsEvent("Media Exported from Vault")

    /**
     * Reminder itself is not an AnalyticsEvent; it only gives its members a qualified name such as
     * AnalyticsEvent.Reminder.ReminderError. Because the objects are nested inside AnalyticsEvent,
     * they can still call its private constructor.
     */
    sealed class Reminder {
        data object ReminderError : AnalyticsEvent("Reminder Error")
        data object ReminderScheduled : AnalyticsEvent("Reminder Scheduled")
    }

    /**
     * Like Reminder, Alarm only groups its members by name. Each member extends AnalyticsEvent
     * directly and must be covered in an exhaustive when.
     */
    sealed class Alarm {
        data object AlarmScheduled : AnalyticsEvent("Alarm Scheduled")
        data object AlarmError : AnalyticsEvent("Alarm Error")
        data object AlarmDeleted : AnalyticsEvent("Alarm Deleted")

        /**
         * Passes the name and the map positionally. AlarmTimerAdCompleted below builds the same
         * "source" entry under a different event name.
         */
        data class AlarmAdCompleted(val source: String) : AnalyticsEvent("Alarm Ad Completed", mapOf("source" to source))

        data class AlarmTimerAdCompleted(val source: String) : AnalyticsEvent("Alarm Timer Ad Completed", mapOf("source" to source))
    }

    /**
     * The abstract class passes only a name, and the base vals cannot be overridden. Every
     * subclass of Paywall therefore reports eventName "Paywall" with null properties.
     */
    abstract class Paywall : AnalyticsEvent("Paywall")

    /**
     * Same shape as Paywall: every subclass reports eventName "GameEvent" and null properties,
     * whatever fields it declares.
     */
    abstract class GameEvent : AnalyticsEvent("GameEvent")

    /**
     * Price stays a Double and currency a separate string. No formatting is done here.
     */
    data class PremiumOptionSelected(
        val optionName: String,
        val price: Double,
        val currency: String,
    ) : AnalyticsEvent(
            eventName = "Premium Option Selected",
            properties = mapOf(
                "Option Name" to optionName,
                "Price" to price,
                "Currency" to currency
            )
        )

    /**
     * Builds the three fixed keys first, then adds the optional ones only when they are non-null.
     */
    data class PremiumSubscriptionStarted(
        val optionName: String,
        val price: Double,
        val currency: String,
        val paywallExperiment: String? = null,
        val placement: String? = null,
    ) : AnalyticsEvent(
            eventName = "Premium Subscription Started",
            properties = mapOf(
                "Option Name" to optionName,
                "Price" to price,
                "Currency" to currency,
            ).let {
                // Optional keys are only added when a value is present
                var q = it
                /**
                 * plus returns a new map each time, so q is reassigned instead of mutated. For
                 * example, with both optionals null the map keeps three keys, and with both set it
                 * ends with five, in this order.
                 */
                paywallExperiment?.let { e -> q = q.plus("paywall_experiment" to e) }
                placement?.let { p -> q = q.plus("placement" to p) }
                q
            }
        )

    data object PremiumSubscriptionOfferSelected : AnalyticsEvent("Premium Subscription Offer Selected")
    data object PremiumSubscriptionOfferClicked : AnalyticsEvent("Premium Subscription Offer Clicked")
    data object PremiumSubscriptionOfferClosed : AnalyticsEvent("Premium Subscription Offer Closed")

    /**
     * The caller's string becomes the event name itself and no properties are attached. Each
     * distinct string therefore appears as a separate event.
     */
    data class PermissionButtonClickEvents(val event: String) : AnalyticsEvent(event)

    data object PrivateBrowserLaunched : AnalyticsEvent("Private Browser Launched")
    data object PrivateBrowserClosed : AnalyticsEvent("Private Browser Closed")

    data object PromotionBiometricPressed : AnalyticsEvent("Promotion Biometric Pressed")
    data object PromotionBlackFridayPressed : AnalyticsEvent("Promotion Black Friday Pressed")
    data object PromotionRemoveAdsPressed : AnalyticsEvent("Promotion Remove Ads Pressed")
    data object PromotionThemesPressed : AnalyticsEvent("Promotion Themes Pressed")

    /**
     * This event is a direct subclass, not a Paywall subclass. It reports "Paywall Dismissed"
     * rather than the fixed "Paywall" name.
     */
    data object PaywallDismissed : AnalyticsEvent("Paywall Dismissed")
    data object PaywallOpenedViaDeepLink : AnalyticsEvent("Paywall Opened Via DeepLink")

    /**
     * The map is passed positionally. keysValue is stored as an Int next to the screen name, and
     * PromotedRewardedKeysClicked below uses the same keys.
     */
    data class PromotedRewardedKeysShown(val keysValue: Int, val screenName: String) :
        AnalyticsEvent("promoted_rewarded_keys_shown", mapOf("keys_value" to keysValue, "screen_name" to screenName))

    data class PromotedRewardedKeysClicked(val keysValue: Int, val screenName: String) :
        AnalyticsEvent("promoted_rewarded_keys_clicked", mapOf("keys_value" to keysValue, "screen_name" to screenName))

    data class PushOpened(val push: String, val screen: String) : AnalyticsEvent(
        eventName = "Push Opened",
        properties = mapOf("Push" to push, "Screen" to screen)
    )

    /**
     * Joins a one-key map with either a placement map or an empty map. For example, placement
     * "home" gives two keys, and null gives only "Is Successful".
     */
    data class RCPaywallDisplayed(
        val isSuccessful: Boolean,
        val placement: String?= null
    ) : AnalyticsEvent(
        eventName = "RC Paywall Displayed",
        properties = mapOf("Is Successful" to isSuccessful) + (placement?.let { mapOf("placement" to it) } ?: emptyMap())
    )

    /**
     * buildMap adds entries in order. status and message are always present, while the two
     * optional keys appear only when set.
     */
    data class RCPurchaseFail(
        val status: String,
        val message: String?,
        val paywallExperiment: String? = null,
        val placement: String? = null
    ) : AnalyticsEvent(
        eventName = "rc_purchase_fail",
        properties = buildMap {
            put("status", status)
            // A null message is stored as an empty string, so the "message" key is never missing
            // and never maps to null.
            put("message", message.orEmpty())
            paywallExperiment?.let { put("paywall_experiment", it) }
            placement?.let { put("placement", it) }
        }
    )

    /**
     * Passes null explicitly, which has the same effect as relying on the constructor default.
     */
    data object RateUsPopupDismissed : AnalyticsEvent("Rate Us Popup Dismissed", null)

    data class RateUsRatingSelected(val rating: Int) : AnalyticsEvent(
        eventName = "Rate Us Rating Selected",
        properties = mapOf("rating" to rating)
    )

    data object ReadyForTheSecretClicked : AnalyticsEvent(
        eventName = "ready_for_the_secret_clicked",
        properties = null
    )

    data class RewardedLoopBypassTriggered(
        val appPackageName: String,
        val adNetworkName: String
    ) : AnalyticsEvent(
        eventName = "Rewarded Loop Bypass Triggered",
        properties = mapOf(
            "App Package Name" to appPackageName,
            "Ad Network Name" to adNetworkName
        )
    )

    data object RewardedSystemWheelSpinClicked : AnalyticsEvent(
        eventName = "rewarded_system_wheel_spin_clicked",
        properties = null
    )

    /**
     * Stores the question text and source exactly as the caller passes them.
     */
    data class SecurityQuestionChanged(
        val question: String,
        val source: String
    ) : AnalyticsEvent(
        eventName = "Security Question Changed",
        properties = mapOf(
            "Question" to question,
            "Source" to source
        )
    )

    /**
     * Like PermissionButtonClickEvents, the caller's string is the event name and properties stay
     * null.
     */
    data class SetPasscodeEvents(val event: String) : AnalyticsEvent(eventName = event)

    data object ShowMePrizesClicked : AnalyticsEvent(
        eventName = "show_me_prizes_clicked",
        properties = null
    )

    /**
     * attemptNumber is an Int and relockSuccess a Boolean, stored without change.
     */
    data class SmartRelockTriggered(
        val attemptNumber: Int,
        val relockSuccess: Boolean
    ) : AnalyticsEvent(
        eventName = "Smart Relock Triggered",
        properties = mapOf(
            "Attempt Number" to attemptNumber,
            "Relock Success" to relockSuccess
        )
    )

    /**
     * placement defaults to "lockscreen_mrec" when the caller omits it, so that key is always
     * emitted.
     */
    data class SurveyClicked(
        val surveyDesign: String,
        val dayShown: Int,
        val placement: String = "lockscreen_mrec"
    ) : AnalyticsEvent(
        eventName = "Survey Clicked",
        properties = mapOf(
            "placement" to placement,
            "survey_design" to surveyDesign,
            "day_shown" to dayShown
        )
    )

    /**
     * Adds a "trigger" key to the SurveyClicked set. trigger and placement both have defaults, so
     * all four keys are always present.
     */
    data class SurveyShown(
        val surveyDesign: String,
        val dayShown: Int,
        val trigger: String = "",
        val placement: String = "lockscreen_mrec"
    ) : AnalyticsEvent(
        eventName = "Survey Shown",
        properties = mapOf(
            "placement" to placement,
            "survey_design" to surveyDesign,
            "day_shown" to dayShown,
            "trigger" to trigger
        )
    )

    data class SurveyDisabled(val reason: String) : AnalyticsEvent(
        eventName = "Survey Disabled",
        properties = mapOf("reason" to reason)
    )

    /**
     * The sweepstakes email objects pass only a name by argument label and carry no properties.
     */
    data object SweepstakesEmailEntered : AnalyticsEvent(eventName = "sweepstakes_email_entered")

    data object SweepstakesEmailSkipped : AnalyticsEvent(eventName = "sweepstakes_email_skipped")

    data object SweepstakesEmailEditClicked : AnalyticsEvent(eventName = "sweepstakes_email_edit_clicked")

    data object SweepstakesEmailEditConfirmed : AnalyticsEvent(eventName = "sweepstakes_email_edit_confirmed")

    /**
     * Built with buildMap, so the three fixed keys come first and "placement" is appended only
     * when non-null.
     */
    data class StartPremiumSubscriptionTapped(
        val optionName: String,
        val price: Double,
        val currency: String,
        val placement: String? = null
    ) : AnalyticsEvent(
        eventName = "Start Premium Subscription Tapped",
        properties = buildMap {
            put("Option Name", optionName)
            put("Price", price)
            put("Currency", currency)
            // A null placement adds nothing, leaving the map with three entries.
            placement?.let { put("placement", it) }
        }
    )

    /**
     * Uses the same lowercase "revenue" and "currency" keys as StartedPremiumSubscription. The two
     * events differ only in name.
     */
    data class SubscriptionPayment(
        val revenue: Double,
        val currency: String
    ) : AnalyticsEvent(
        eventName = "Subscription Payment",
        properties = mapOf(
            "revenue" to revenue,
            "currency" to currency
        )
    )

    data class StartedPremiumSubscription(
        val revenue: Double,
        val currency: String
    ) : AnalyticsEvent(
        eventName = "Started Premium Subscription",
        properties = mapOf(
            "revenue" to revenue,
            "currency" to currency
        )
    )

    data object StartSubscriptionClicked : AnalyticsEvent("Start Subscription Clicked")

    /**
     * attempt_count is an Int taken directly from the caller, next to the package name.
     */
    data class SpyCameraPhotoCaptured(
        val appPackageName: String,
        val attemptCount: Int
    ) : AnalyticsEvent(
        eventName = "Spy Camera Photo Captured",
        properties = mapOf(
            "app_package_name" to appPackageName,
            "attempt_count" to attemptCount
        )
    )

    data object SweepstakesTermsClicked : AnalyticsEvent("sweepstakes_terms_clicked", null)

    data class SystemPermissionGranted(val permissionType: String) :
        AnalyticsEvent(
            eventName = "System Permission Granted",
            properties = mapOf("Permission Type" to permissionType)
        )

    data object TappedGetStarted : AnalyticsEvent("Tapped Get Started", null)

    data class ThemeDownloaded(val name: String) :
        AnalyticsEvent(
            eventName = "Theme Downloaded",
            properties = mapOf("Name" to name)
        )

    /**
     * Both values are caller strings. The trailing comma after the second pair has no effect on
     * the map.
     */
    data class ThemeSwitched(val themeType: String, val themeCategory: String) :
        AnalyticsEvent(
            eventName = "Theme Switched",
            properties = mapOf(
                "Theme Type" to themeType,
                "Theme Category" to themeCategory,
            )
        )


    data class ThermalState(val thermalInfo: String) :
        AnalyticsEvent(
            eventName = "Thermal State",
            properties = mapOf("Thermal Info" to thermalInfo)
        )

    data object TrialPaywallClosed : AnalyticsEvent("Trial Paywall Closed", null)

    data class TrialToggled(val state: Boolean) :
        AnalyticsEvent(
            eventName = "Trial Toggled",
            properties = mapOf(
                "state" to state
            )
        )

    /**
     * The count is built into the event name rather than a property. For example, 5 gives
     * "Unlocked 5 Times", so each distinct count becomes its own event name.
     */
    data class UnlockedNTimes(val unlockedTimes: Int) :
        AnalyticsEvent("Unlocked $unlockedTimes Times")

    data object UtilitiesAppLock1Unlock : AnalyticsEvent("utilities_applock_1_unlock", null)

    data object VaultAlbumCreated : AnalyticsEvent("Vault Album Created", null)
    data object VaultAlbumDeleted : AnalyticsEvent("Vault Album Deleted", null)

    /**
     * Adds "paywall_experiment" only when non-null. For example, ("Home", null) gives one key and
     * ("Home", "b") gives two.
     */
    data class VisitScreen(
        val screenName: String,
        val paywallExperiment: String? = null,
    ) : AnalyticsEvent(
        eventName = "Visit Screen",
        properties = mapOf("Screen Name" to screenName) +
                (paywallExperiment?.let { mapOf("paywall_experiment" to it) } ?: emptyMap())
    )

    data object WebpageError : AnalyticsEvent("Webpage Error", null)
    data object WebpageLoaded : AnalyticsEvent("Webpage Loaded", null)

    /**
     * Like the other caller-named events, the string becomes the event name and no properties are
     * attached.
     */
    data class WebsiteBlockerEvents(val event: String) : AnalyticsEvent(event)
}
