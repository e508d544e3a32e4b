/*
 * Sends the app's usage and ad events to Firebase Analytics through one shared object. Each public
 * method picks an entry of the nested Events enum and wraps its arguments as AnalyticsParameter
 * name/value pairs. Events.log reads the companion's stored object and passes the enum name, as
 * the event name, to log. log turns the pairs into a Bundle on a background coroutine and hands it
 * to FirebaseAnalytics. Because Events.log reads the stored field instead of calling instance(),
 * nothing goes out that way until instance() has run once; adImpression and the Bundle overload of
 * cleanerFinished call FirebaseAnalytics directly on the caller's thread and do not depend on it.
 */
package tr.com.sytavex.common.analytics.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import org.json.JSONObject
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/**
 * The private constructor leaves the companion's instance() as the only way to create an object,
 * and Events.log only sends events once that object exists.
 */
class Analytics private constructor() {

    /**
     * Every call to log launches on this scope. Dispatchers.Default moves Bundle building and the
     * Firebase call off the caller's thread. SupervisorJob keeps one failed launch from cancelling
     * the scope, so later events still run.
     */
    private val analyticsScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * One-line wrappers like this send only the event name, with no parameters. Their result is
     * the Unit? from Events.log: null means no object existed and the event was dropped, and Unit
     * means a coroutine was launched.
     */
    fun superOfferRequestBtnClicked(context: Context) = Events.superoffer_request_btn_clicked.log(context)
    fun superOfferClosed(context: Context) = Events.superoffer_closed.log(context)

    fun cleanerCardClicked(context: Context) = Events.cleaner_card_clicked.log(context)
    fun antivirusCardClicked(context: Context) = Events.antivirus_card_clicked.log(context)
    fun browserCardClicked(context: Context) = Events.browser_card_clicked.log(context)

    fun browserAdClicked(context: Context) = Events.browser_ad_clicked.log(context)

    fun browserAdImpression(context: Context) = Events.browser_ad_impression.log(context)

    fun addBrowserTab(context: Context) = Events.add_browser_tab.log(context)

    fun browserGoUrl(context: Context) = Events.browser_go_url.log(context)

    fun browserClose(context: Context) = Events.browser_close.log(context)

    fun browserViewAllTabs(context: Context) = Events.browser_view_all_tabs.log(context)

    fun browserGroozVpn(context: Context) = Events.browser_grooz_vpn.log(context)
    fun browserGoGroozVpn(context: Context) = Events.browser_go_grooz_vpn.log(context)

    fun browserHistoryDeletedScreen(context: Context) = Events.browser_history_deleted_screen.log(context)

    /**
     * The event is sent under the enum entry's exact name, "Purchased" with a capital P, and
     * carries one String parameter, "from".
     */
    fun purchased(context: Context, from: String) = Events.Purchased.log(context, AnalyticsParameter("from", from))
    fun passcodeSaved(context: Context, from: String, lockType: String) = Events.passcode_saved.log(context, AnalyticsParameter("from", from), AnalyticsParameter("lock_type", lockType))

    fun customAdDisplayFail(context: Context, ad_type: String, reason: String) = Events.custom_ad_display_fail.log(context, AnalyticsParameter("ad_type", ad_type), AnalyticsParameter("reason", reason))

    /**
     * The lockType string is sent under the key "lock_count", not "lock_type", so reports read it
     * under that name.
     */
    fun lockScreenShowCount(context: Context, lockType: String) = Events.lock_screen_show_count.log(context, AnalyticsParameter("lock_count",lockType))

    /**
     * Keys go out exactly as written: "From" is capitalised, and "Rate " and "SubData " end in a
     * space. Changing any of them changes which parameter the reports group the values under.
     */
    fun ratedUs(context: Context, from: String, rate: String, subData: String) = Events.Rated_us.log(context,
        AnalyticsParameter("From", from), AnalyticsParameter("Rate ", rate), AnalyticsParameter("SubData ", subData)
    )

    fun unlockedApps(context: Context, appName: String) = Events.unlocked_apps.log(context, AnalyticsParameter("app_name", appName ))
    fun lockedApps(context: Context, appName: String) = Events.locked_apps.log(context, AnalyticsParameter("app_name", appName))

    /**
     * Sends three String parameters: placement, name and result. modalEnter sends the same first
     * two under the same keys.
     */
    fun modalExit(context: Context, placement: String, name: String, result: String) = Events.modal_exit.log(
        context, AnalyticsParameter("placement", placement), AnalyticsParameter("name", name), AnalyticsParameter("result", result)
    )

    /**
     * value is a Float, so log stores it with putFloat and the other six go in as Strings. The
     * block body returns Unit and drops the Unit? from Events.log, so callers cannot tell whether
     * an object existed.
     */
    fun customAdImpression(
        context: Context, type: String, moduleName: String, placement: String, value: Float, network: String, adUnitId: String, adImpressionId: String,
    ) {
        Events.custom_ad_impression.log(
            context,
            AnalyticsParameter("ad_type", type),
            AnalyticsParameter("module_name", moduleName),
            AnalyticsParameter("placement", placement),
            AnalyticsParameter("value", value),
            AnalyticsParameter("network", network),
            AnalyticsParameter("ad_unit_id", adUnitId),
            AnalyticsParameter("ad_impression_id", adImpressionId)
        )
    }

    /**
     * Sends the same keys as customAdImpression except module_name. value is stored as a Float.
     */
    fun customAdClicked(
        context: Context, adType: String, placement: String, value: Float, network: String, adUnitId: String, adImpressionId: String,
    ) = Events.custom_ad_clicked.log(
        context,
        AnalyticsParameter("ad_type", adType),
        AnalyticsParameter("placement", placement),
        AnalyticsParameter("value", value),
        AnalyticsParameter("network", network),
        AnalyticsParameter("ad_unit_id", adUnitId),
        AnalyticsParameter("ad_impression_id", adImpressionId)
    )

    /**
     * Sends the same key set as customAdClicked but under the vault_mrec_ad_clicked event.
     */
    fun vaultMrecAdClicked(
        context: Context, adType: String, placement: String, value: Float, network: String, adUnitId: String, adImpressionId: String,
    ) = Events.vault_mrec_ad_clicked.log(
        context,
        AnalyticsParameter("ad_type", adType),
        AnalyticsParameter("placement", placement),
        AnalyticsParameter("value", value),
        AnalyticsParameter("network", network),
        AnalyticsParameter("ad_unit_id", adUnitId),
        AnalyticsParameter("ad_impression_id", adImpressionId)
    )

    /**
     * Sent under the app_blocker_lock_screen_count event with the app name as its only parameter.
     */
    fun lockAppBLockScreenCount(context: Context, appName: String) = Events.app_blocker_lock_screen_count.log(context, AnalyticsParameter("app_name", appName))

    /**
     * Mirrors customAdImpression key for key, including module_name, but sends the
     * vault_mrec_ad_impression event.
     */
    fun vaultMrecCustomAdImpression(
        context: Context, type: String, moduleName: String, placement: String, value: Float, network: String, adUnitId: String, adImpressionId: String,
    ) {
        Events.vault_mrec_ad_impression.log(
            context,
            AnalyticsParameter("ad_type", type),
            AnalyticsParameter("module_name", moduleName),
            AnalyticsParameter("placement", placement),
            AnalyticsParameter("value", value),
            AnalyticsParameter("network", network),
            AnalyticsParameter("ad_unit_id", adUnitId),
            AnalyticsParameter("ad_impression_id", adImpressionId),
        )
    }

    fun customAdFail(context: Context, ad_type: String, reason: String) = Events.custom_ad_fail.log(context, AnalyticsParameter("ad_type", ad_type), AnalyticsParameter("reason", reason))

    /**
     * A null from skips the let block, so nothing is logged and the result is null. A non-null
     * value sends interstitial_showed with it under "from".
     */
    fun interstitialShowed(context: Context, from: String?) = from?.let { Events.interstitial_showed.log(context, AnalyticsParameter("from", it)) }

    fun cleanerModuleClicked(context: Context, moduleName: String) = Events.cleaner_module_clicked.log(context, AnalyticsParameter("module_name", moduleName))

    /**
     * Both are Strings. module_name is added before current_module, and each key appears once, so
     * the order has no effect on the Bundle.
     */
    fun suggestModuleClicked(context: Context, currentModule: String, moduleName: String) = Events.cleaner_suggest_module_clicked.log(context,
        AnalyticsParameter("module_name", moduleName), AnalyticsParameter("current_module", currentModule))

    /**
     * The event name is taken verbatim from the enum entry in_app_interstitial_dislayed, spelled
     * exactly as declared there.
     */
    fun interstitialDisplayed(context: Context) = Events.in_app_interstitial_dislayed.log(context)

    fun interstitialShowCrash(context: Context, error: String) = Events.interstitial_show_crash.log(context, AnalyticsParameter("error", error))

    fun interstitialShowFailed(context: Context, error: String) = Events.interstitial_show_failed.log(context, AnalyticsParameter("error", error))

    /**
     * backgroundColorId has a default but comes before the required pinColorId, so a caller that
     * omits it must pass pinColorId by name. Both Ints go in with putInt, so an omitted colour is
     * sent as the integer 0.
     */
    fun createCustomTheme(context: Context, passcodeType: String, backgroundId: String, backgroundColorId: Int = 0, pinColorId: Int) = Events.create_custom_theme.log(
        context,
        AnalyticsParameter("passcode_type", passcodeType),
        AnalyticsParameter("background_id", backgroundId),
        AnalyticsParameter("background_color_id", backgroundColorId),
        AnalyticsParameter("pin_color_id", pinColorId)
    )

    /**
     * When themeId is left out, the theme_id key is still sent with the default value, so every
     * change_theme event carries all three keys.
     */
    fun changeTheme(context: Context, type: String, passcodeType: String, themeId: String = "") = Events.change_theme.log(
        context, AnalyticsParameter("type", type), AnalyticsParameter("passcode_type", passcodeType), AnalyticsParameter("theme_id", themeId)
    )

    /**
     * productPrice is stored as a Float with putFloat, and the other five fields go in as Strings.
     */
    fun customInAppPurchase(context: Context, productName: String, productPrice: Float, currency: String, result: String, source: String) = Events.custom_in_app_purchase.log(
        context,
        AnalyticsParameter("product_name", productName),
        AnalyticsParameter("product_price", productPrice),
        AnalyticsParameter("currency", currency),
        AnalyticsParameter("result", result),
        AnalyticsParameter("source", source)
    )

    fun modalEnter(context: Context, placement: String, name: String) = Events.modal_enter.log(
        context, AnalyticsParameter("placement", placement), AnalyticsParameter("name", name)
    )

    fun lockScreenInterstitialDisplayed(context: Context) = Events.lock_screen_interstitial_displayed.log(context)

    fun rewardedDisplayed(context: Context) = Events.rewarded_displayed.log(context)

    fun bannerBottomDisplayed(context: Context) = Events.banner_bottom_displayed.log(context)

    fun bannerTopDisplayed(context: Context) = Events.banner_top_displayed.log(context)

    fun mrecDisplayed(context: Context) = Events.mrec_displayed.log(context)

    fun appOpenDisplayed(context: Context) = Events.app_open_displayed.log(context)

    fun offerPaywallOpened(context: Context) = Events.superoffer_paywall_opened.log(context)

    fun paywallShown(context: Context) = Events.paywall_shown.log(context)

    fun lockScreenLockType(context: Context, lockType: String) = Events.lock_screen_lock_type.log(context, AnalyticsParameter("lock_type", lockType))

    /**
     * The event name is the enum entry swtich_app_lock as spelled there. locked is an Int, so a
     * value such as 1 is stored with putInt, not as text.
     */
    fun switchAppLock(context: Context, packageName: String, appCategory: String, locked: Int) = Events.swtich_app_lock.log(
        context, AnalyticsParameter("package_name", packageName), AnalyticsParameter("app_category", appCategory), AnalyticsParameter("locked", locked)
    )

    /**
     * toggle goes in as an Int with putInt.
     */
    fun hideNotificationsChange(context: Context, toggle: Int) = Events.hide_notifications_change.log(context, AnalyticsParameter("toggle", toggle))

    /**
     * The event name is the camel-case enum entry userIsPaid, with no parameters. userIsOrganic
     * works the same way.
     */
    fun userIsPaid(context: Context) = Events.userIsPaid.log(context)

    fun userIsOrganic(context: Context) = Events.userIsOrganic.log(context)

    /**
     * toggle is declared as Any, so its Bundle type depends on the value passed. An Int goes in
     * with putInt, while a Boolean true matches no branch in log and is sent as the String "true".
     */
    fun settingUpdate(context: Context, name: String, toggle: Any, type: String) = Events.setting_update.log(
        context, AnalyticsParameter("name", name), AnalyticsParameter("toggle", toggle), AnalyticsParameter("type", type)
    )

    fun permissionAllowed(context: Context, type: String) = Events.permission_allowed.log(context, AnalyticsParameter("type", type))

    fun allPermissionsAllowed(context: Context) = Events.all_permission_allowed.log(context)

    fun tabView(context: Context, name: String, from: String) = Events.tab_view.log(context, AnalyticsParameter("name", name), AnalyticsParameter("from", from))

    fun createInterstitial(context: Context) = Events.create_interstitial.log(context)

    fun screenOn(context: Context) = Events.screen_on.log(context)

    fun screenOff(context: Context) = Events.screen_off.log(context)

    fun superOfferSubscribed(context: Context) = Events.superoffer_subscribed.log(context)

    fun purchaseClicked(context: Context, from: String) = Events.purchase_clicked.log(context, AnalyticsParameter("from", from))

    /**
     * The value is sent under the key "type".
     */
    fun avStartScan(context: Context, value: String) = Events.antivirus_start_scan.log(context, AnalyticsParameter("type", value))

    /**
     * The value is sent as a String under "virus_found", so a count passed here reaches Firebase
     * as text.
     */
    fun avScanComplette(context: Context, value: String) = Events.antivirus_scan_completed.log(context, AnalyticsParameter("virus_found", value))

    fun avDeleted(context: Context) = Events.antivirus_virus_deleted.log(context)

    fun avAddedQuarantine(context: Context) = Events.antivirus_virus_added_quarantine.log(context)

    fun avDeletedQuarantine(context: Context) = Events.antivirus_virus_delete_from_quarantine.log(context)

    fun avRemoveFromQuarantine(context: Context) = Events.antivirus_virus_remove_from_quarantine.log(context)

    fun avUpdateDb(context: Context) = Events.antivirus_db_update_btn_clicked.log(context)

    fun browserBookmarkClick(context: Context) = Events.browser_bookmark_click.log(context)

    fun browserBookmarkAddBookmark(context: Context) = Events.browser_bookmark_add_bookmark.log(context)

    fun browserBookmarkUpdateBookmark(context: Context) = Events.browser_bookmark_update_bookmark.log(context)

    fun browserBookmarkRemoveBookmark(context: Context) = Events.browser_bookmark_remove_bookmark.log(context)

    fun browserSettingsClick(context: Context) = Events.browser_settings_click.log(context)

    fun browserHistoryClick(context: Context) = Events.browser_history_click.log(context)

    /**
     * The key "tabName" is camel case, unlike most keys in this class.
     */
    fun browserClickReadyTab(context: Context, tabName: String) = Events.browser_click_ready_tab.log(context, AnalyticsParameter("tabName", tabName))

    fun browserCloseHistorySaved(context: Context) = Events.browser_close_history_saved.log(context)

    /**
     * The zalveTro methods send the app_blocker_* events with no parameters.
     */
    fun zalveTroOpened(context: Context) = Events.app_blocker_opened.log(context)

    fun zalveTroUsageStats(context: Context) = Events.app_blocker_usage_stats.log(context)

    fun zalveTroEditApp(context: Context) = Events.app_blocker_edit_app.log(context)

    fun zalveTroAddApp(context: Context) = Events.app_blocker_add_app.log(context)

    fun zalveTroAdClicked(context: Context) = Events.app_blocker_ad_clicked.log(context)

    fun zalveTroRemoveApp(context: Context) = Events.app_blocker_remove_app.log(context)

    fun zalveTroAdImpression(context: Context) = Events.app_blocker_ad_impression.log(context)

    fun overlayViewDismiss(context: Context) = Events.overlay_view_dismiss.log(context)

    fun vaultCardClicked(context: Context) = Events.vault_card_clicked.log(context)

    fun vaultAttentionApproved(context: Context) = Events.vault_attention_approved.log(context)

    fun vaultAlbumDeleted(context: Context) = Events.vault_album_deleted.log(context)

    fun vaultAlbumNameUpdated(context: Context) = Events.vault_album_name_updated.log(context)

    fun vaultMediaExported(context: Context) = Events.vault_media_exported.log(context)

    fun vaultMediaDeleted(context: Context) = Events.vault_media_deleted.log(context)

    fun vaultMediaMoved(context: Context) = Events.vault_media_moved.log(context)

    fun vaultMediaShared(context: Context) = Events.vault_media_shared.log(context)

    fun vaultMediaFullSize(context: Context) = Events.vault_media_full_size.log(context)

    fun vaultAdClicked(context: Context) = Events.vault_ad_clicked.log(context)

    fun vaultAdImpression(context: Context) = Events.vault_ad_impression.log(context)

    /**
     * Carries the same two keys as customAdFail, under the vault_ad_fail event.
     */
    fun vaultAdFail(context: Context, ad_type: String, reason: String) = Events.vault_ad_fail.log(context, AnalyticsParameter("ad_type", ad_type), AnalyticsParameter("reason", reason))

    fun vaultCreateAlbumClicked(context: Context) = Events.vault_create_album_clicked.log(context)

    fun vaultImportBtnClicked(context: Context) = Events.vault_import_btn_clicked.log(context)

    fun cleanerAdClicked(context: Context) = Events.cleaner_ad_clicked.log(context)

    fun cleanerAdImpression(context: Context) = Events.cleaner_ad_impression.log(context)

    /**
     * Counts and sizes are declared as Strings, so log stores them with putString. A caller
     * passing "12" sends text, not a number.
     */
    fun cleanerFinished(
        context: Context, moduleName: String, fileCount: String, fileMbSize: String, totalFileCount: String, totalFileMBSize: String,
    ) = Events.cleaner_finished.log(
        context,
        AnalyticsParameter("module_name", moduleName),
        AnalyticsParameter("cleaned_file_count", fileCount),
        AnalyticsParameter("cleaned_file_mb_size", fileMbSize),
        AnalyticsParameter("total_file_count", totalFileCount),
        AnalyticsParameter("total_file_mb_size", totalFileMBSize)
    )

    /**
     * Sends a caller-built Bundle under the literal name "cleaner_finished", the same event as the
     * overload above. It runs on the caller's thread with the given context and does not check for
     * the shared object, so it sends even before instance() has been called.
     */
    fun cleanerFinished(context: Context, bundle: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent("cleaner_finished", bundle)
    }

    /**
     * The score goes in as a String under "score".
     */
    fun cleanerFinishRateus(context: Context, score: String) = Events.cleaner_finish_rateus.log(context, AnalyticsParameter("score", score))

    fun cleanerModuleSimilar(context: Context) = Events.cleaner_module_similar.log(context)

    fun cleanerModuleBlur(context: Context) = Events.cleaner_module_blur.log(context)

    fun cleanerModulePhotoCompress(context: Context) = Events.cleaner_module_photo_compress.log(context)

    fun cleanerModuleVideoCompress(context: Context) = Events.cleaner_module_video_compress.log(context)

    fun cleanerModuleDuplicate(context: Context) = Events.cleaner_module_duplicate.log(context)

    fun cleanerModuleDuplicatePhotos(context: Context) = Events.cleaner_module_duplicate_photos.log(context)

    fun cleanerModuleDuplicateVideos(context: Context) = Events.cleaner_module_duplicate_videos.log(context)

    fun cleanerModuleScreenshots(context: Context) = Events.cleaner_module_screenshots.log(context)

    fun cleanerModuleApk(context: Context) = Events.cleaner_module_apk.log(context)

    fun cleanerModuleTemp(context: Context) = Events.cleaner_module_temp.log(context)

    fun cleanerModuleBigFiles(context: Context) = Events.cleaner_module_big_files.log(context)

    fun cleanerFinishedSimilar(context: Context) = Events.cleaner_finished_similar.log(context)

    fun cleanerFinishedBlur(context: Context) = Events.cleaner_finished_blur.log(context)

    fun cleanerFinishedPhotoCompress(context: Context) = Events.cleaner_finished_photo_compress.log(context)

    fun cleanerFinishedVideoCompress(context: Context) = Events.cleaner_finished_video_compress.log(context)

    fun cleanerFinishedDuplicate(context: Context) = Events.cleaner_finished_duplicate.log(context)

    fun cleanerFinishedDuplicatePhotos(context: Context) = Events.cleaner_finished_duplicate_photos.log(context)

    fun cleanerFinishedDuplicateVideos(context: Context) = Events.cleaner_finished_duplicate_videos.log(context)

    fun cleanerFinishedScreenshots(context: Context) = Events.cleaner_finished_screenshots.log(context)

    fun cleanerFinishedApk(context: Context) = Events.cleaner_finished_apk.log(context)

    fun cleanerFinishedTemp(context: Context) = Events.cleaner_finished_temp.log(context)

    fun cleanerFinishedBigFiles(context: Context) = Events.cleaner_finished_big_files.log(context)

    /**
     * The value is sent under the key "choise", spelled exactly as written here.
     */
    fun featureRequestSent(context: Context, choise: String) = Events.feature_request_sent.log(context, AnalyticsParameter("choise", choise))

    fun adIntRequest(context: Context) = Events.ad_int_request.log(context)

    fun adIntResponse(context: Context) = Events.ad_int_response.log(context)

    /**
     * duration is a Long, so log stores it with putLong under "duration_ms", for example 850L.
     */
    fun adIntResponseDuration(context: Context, duration: Long) = Events.ad_int_response_duration.log(context, AnalyticsParameter("duration_ms", duration))

    fun adIntLoadFailed(context: Context, errorReason: String) = Events.ad_int_load_failed.log(context, AnalyticsParameter("error_reason", errorReason))

    fun adIntShowAttempt(context: Context) = Events.ad_int_show_attempt.log(context)

    fun adIntShowBlocked(context: Context, blockedReason: String) = Events.ad_int_show_blocked.log(context, AnalyticsParameter("blocked_reason", blockedReason))

    fun adIntDisplayed(context: Context) = Events.ad_int_displayed.log(context)

    fun adIntDisplayFailed(context: Context, errorReason: String) = Events.ad_int_display_failed.log(context, AnalyticsParameter("error_reason", errorReason))

    fun adIntHidden(context: Context) = Events.ad_int_hidden.log(context)

    /**
     * Block bodies here and in the next three methods return Unit, dropping the Unit? from
     * Events.log.
     */
    fun addRemoveButtonClicked(context: Context) {
        Events.addRemoveAdsClicked.log(context)
    }

    fun addBlackFridayButtonClicked(context: Context) {
        Events.addBlackFridayButtonClicked.log(context)
    }

    fun addThemeButtonClicked(context: Context) {
        Events.addThemeButtonClicked.log(context)
    }

    fun addBiometricButtonClicked(context: Context) {
        Events.addBiometricButtonClicked.log(context)
    }

    /**
     * Builds the Bundle on the caller's thread, not on analyticsScope. Each null String becomes a
     * fixed fallback, a null value becomes 0.0 and currency is always "USD". The event is sent
     * only when adSource is non-null and not on the excluded list.
     */
    fun adImpression(
        context: Context, adPlatform: String?, adUnitName: String?, adFormat: String?, adSource: String?, value: Double?,
    ) {
        val params = Bundle().apply {
            // A null adPlatform is stored as "ad_platform_empty", and the next three keys follow
            // the same pattern with their own names.
            putString("ad_platform", adPlatform ?: "ad_platform_empty")
            putString("ad_unit_name", adUnitName ?: "ad_unit_name_empty")
            putString("ad_format", adFormat ?: "ad_format_empty")
            putString("ad_source", adSource ?: "ad_source_empty")
            putDouble("value", value ?: 0.toDouble())
            putString("currency", "USD")
        }
        // When adSource is null the method ends without sending, so the "ad_source_empty" fallback
        // put in the Bundle above never reaches Firebase.
        if (adSource != null) {
            // Networks listed in the feature flag are not logged here
            val excluded = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_NETWORKS_EXCLUDED_FROM_MANUAL_LOGGING).networks
            // The match ignores case, so a list entry written in different capitals from adSource
            // still excludes it. A match returns before both the Firebase call and the debug log.
            if (excluded.any { it.equals(adSource, ignoreCase = true) }) return
            // Uses the literal name "ad_impression" and the context as passed, not the enum or
            // log.
            FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params)
            // The tag and log only happen after an impression has actually been sent.
            val logger = Timber.Forest
            // Timber's tag applies only to the next log call on the same thread, so it has to stay
            // directly before d for "ad_impression" to carry it.
            logger.tag("Analytics")
            logger.d("ad_impression")
        }
    }

    /**
     * Returns as soon as the coroutine is launched. The Bundle is built and sent later on a
     * Default thread, so callers cannot rely on the event having been sent when this returns.
     */
    fun log(event: String, context: Context, vararg params: AnalyticsParameter) {
        analyticsScope.launch {
            val json = JSONObject()
            params.forEach {
                json.put(it.name, it.value)
            }
            // Bundle puts replace existing keys, so if two parameters share a name the later one
            // is the value sent.
            Bundle().apply {
                for (param in params) {
                    val name = param.name
                    // Each value keeps its type when it is a String, Int, Long, Float or Double.
                    // Any other type goes to the else branch.
                    when (val value = param.value) {
                        is String -> {
                            putString(name, value)
                        }

                        is Int -> {
                            putInt(name, value)
                        }

                        is Long -> {
                            putLong(name, value)
                        }

                        is Float -> {
                            putFloat(name, value)
                        }

                        is Double -> {
                            putDouble(name, value)
                        }

                        else -> {
                            // Values of other types are sent as their toString text; for example,
                            // Boolean false is stored as the String "false".
                            putString(name, param.value.toString())
                        }
                    }
                }
                // The Firebase instance is looked up inside the coroutine from the application
                // context, not from the context the caller passed.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
                // this is the Bundle built above, and event is the enum name passed in by
                // Events.log.
                firebaseAnalytics.logEvent(event, this)
            }
        }
    }

    companion object {
        /**
         * Events.log reads this field directly, so it stays null, and every enum-based event is
         * dropped, until instance() first runs.
         */
        private var instance: Analytics? = null

        /**
         * The first call creates the object and stores it; later calls return that same stored
         * object.
         */
        fun instance(): Analytics {
            if (instance == null) {
                instance = Analytics()
            }
            return instance!!
        }
    }

    /**
     * Each entry's name is sent verbatim as the Firebase event name by Events.log, so renaming an
     * entry or changing its spelling or case changes the event that appears in reports.
     */
    enum class Events {
        passcode_saved, permission_allowed, interstitial_show_failed, swtich_app_lock, setting_update, create_custom_theme, change_theme, hide_notifications_change, lock_screen_lock_type, interstitial_showed, custom_ad_impression, custom_ad_clicked, custom_ad_fail, custom_ad_display_fail, custom_in_app_purchase, modal_enter, locked_apps, unlocked_apps, Purchased, Rated_us, lock_screen_show_count, tab_view, modal_exit, interstitial_show_crash, superoffer_paywall_opened, test, all_permission_allowed, cleaner_card_clicked, antivirus_card_clicked, browser_card_clicked, browser_ad_clicked, browser_ad_impression, add_browser_tab, browser_go_url, browser_close, browser_view_all_tabs, create_interstitial, screen_on, screen_off, browser_grooz_vpn, browser_go_grooz_vpn, browser_history_deleted_screen, paywall_shown, antivirus_start_scan, purchase_clicked, antivirus_scan_completed, antivirus_virus_deleted, antivirus_virus_added_quarantine, antivirus_virus_delete_from_quarantine, antivirus_virus_remove_from_quarantine, antivirus_db_update_btn_clicked, superoffer_request_btn_clicked, superoffer_subscribed, superoffer_closed, browser_bookmark_click, browser_bookmark_add_bookmark, browser_bookmark_update_bookmark, browser_click_ready_tab, browser_bookmark_remove_bookmark, browser_history_click, browser_settings_click, browser_close_history_saved, app_blocker_lock_screen_count, app_blocker_opened, app_blocker_edit_app, app_blocker_add_app, app_blocker_remove_app, app_blocker_usage_stats, app_blocker_ad_clicked, app_blocker_ad_impression, vault_card_clicked, vault_attention_approved, vault_album_deleted, vault_album_name_updated, vault_media_exported, vault_mrec_ad_clicked, vault_mrec_ad_impression, vault_media_deleted, vault_media_moved, vault_media_shared, vault_media_full_size, vault_ad_clicked, vault_ad_impression, vault_ad_fail, vault_create_album_clicked, vault_import_btn_clicked, cleaner_ad_clicked, cleaner_ad_impression, cleaner_module_clicked, cleaner_finished, cleaner_suggest_module_clicked, cleaner_finish_rateus, cleaner_module_similar, cleaner_module_blur, cleaner_module_photo_compress, cleaner_module_video_compress, cleaner_module_duplicate, cleaner_module_duplicate_photos, cleaner_module_duplicate_videos, cleaner_module_screenshots, cleaner_module_apk, cleaner_module_temp, cleaner_module_big_files, cleaner_finished_similar, cleaner_finished_blur, cleaner_finished_photo_compress, cleaner_finished_video_compress, cleaner_finished_duplicate, cleaner_finished_duplicate_photos, cleaner_finished_duplicate_videos, cleaner_finished_screenshots, cleaner_finished_apk, cleaner_finished_temp, cleaner_finished_big_files, feature_request_sent, in_app_interstitial_dislayed, lock_screen_interstitial_displayed, rewarded_displayed, banner_bottom_displayed, banner_top_displayed, mrec_displayed, app_open_displayed, interstitialDisplayedFailed, overlay_view_dismiss,

        addRemoveAdsClicked, addThemeButtonClicked, addBiometricButtonClicked, addBlackFridayButtonClicked,

        userIsPaid, userIsOrganic,

        ad_int_request, ad_int_response, ad_int_response_duration, ad_int_load_failed, ad_int_show_attempt, ad_int_show_blocked, ad_int_displayed, ad_int_display_failed, ad_int_hidden;

        /**
         * Copies the companion field into a local, so the null check and the call see the same
         * value. Returns null when no object exists and Unit once log has launched its coroutine;
         * Unit does not mean Firebase received the event.
         */
        fun log(context: Context, vararg params: AnalyticsParameter): Unit? {
            val analytics = instance
            return if (analytics != null) {
                analytics.log(name, context, *params)
            } else null
        }
    }
}
