/*
 * Reacts to each tool selection from the tools flow by closing the bottom sheet and routing on the
 * item's tag. The three analytics tools are gated for non-premium users. For them, the handler
 * fills the caller-owned paywall state and stores a callback that opens the tool only after a
 * rewarded ad pays out. The browser and website blocker open directly, and any other item with an
 * ad launches an external app or its store page. Opening a tool goes through handleItemClick,
 * which uses the fragment's nav controller and cached feature flags to choose between Compose and
 * older destinations. The paywall, feature and rewarded-ad states are shared with the caller's UI,
 * and rewardedJob lets only one ad wait run at a time.
 */
package app.premium.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import flags.FeatureFlagCache
import flags.UsageStatsFlagCache
import app.navigation.safeNavigate
import applock.tools.ToolItemSelected
import com.jallania.applockpro.R
import com.jallania.applockpro.core.utils.PremiumFeaturesController
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.settings.data.model.ToolItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.extension.Helper
import tr.com.sytavex.common.extension.shortToast
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Being a FlowCollector lets an instance be passed straight to collect, so emit runs once per
 * selection in the collecting coroutine.
 */
class ToolItemClickHandler(
    private val context: Context,
    private val premiumManager: PremiumManager,
    private val paywallState: MutableState<PremiumFeatureType?>,
    private val fragment: Fragment?,
    private val analytics: AnalyticsFacade,
    private val settingsDataManager: SettingsDataManager,
    private val featureState: MutableState<Boolean>,
    private val rewardedAd: MutableState<(() -> Unit)?>
) : FlowCollector<ToolItemSelected> {
    /**
     * Holds the current ad wait; each new request cancels it first, so an older wait can never
     * open a tool after a newer one started.
     */
    private var rewardedJob: Job? = null

    override suspend fun emit(value: ToolItemSelected) {
        val item = value.item

        (context as? MainActivity)?.dismissBottomSheet()

        // Tag checks come before hasAd, so an item carrying one of the five tags is never launched
        // as an external app. An item with an unknown tag and hasAd false only closes the sheet.
        when {
            item.tag == "NOTIFICATION_HISTORY" ||
                item.tag == "APP_USAGES" ||
                item.tag == "NETWORK_USAGES" -> {
                // Non-premium users get the paywall instead of the tool; its Rewarded ad button
                // opens the tool once the ad's reward is earned.
                if (PremiumFeaturesController.shouldShowPaywall(premiumManager.premium)) {
                    // The stored lambda captures this item, so whichever UI invokes it later opens
                    // the same tool that was tapped.
                    paywallState.value = PremiumFeatureType.ADVANCED_ANALYTICS
                    rewardedAd.value = { watchRewardedAd(item) }
                } else {
                    handleItemClick(item)
                }
            }

            // The browser and website blocker skip the premium check entirely.
            item.tag == "PRIVATE_BROWSER" -> {
                handleItemClick(item)
            }

            item.tag == "WEBSITE_BLOCKER" -> {
                handleItemClick(item)
            }

            // Reached only for tags none of the checks above matched.
            item.hasAd -> {
                handleExternalApp(item)
            }
        }
    }

    /**
     * Returns silently when the context is not an Activity or the item has no package name.
     */
    private fun handleExternalApp(item: ToolItem) {
        val activity = context as? Activity ?: return
        val packageName = item.packageName ?: return

        // A null intent means no launchable activity for the package was found, which sends the
        // user to the store instead.
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            activity.startActivity(launchIntent)
        } else {
            // Falls back to the web store page when no store app can handle the market link
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                )
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + packageName +
                                "&referrer=utm_source%3Dapplock_pro%26utm_medium%3Dapplock_ourads%26utm_campaign%3Dapplock_pro_ourapp"
                        )
                    )
                )
            }
        }
    }

    /**
     * As the cleaner's dialogs: shows a rewarded ad (loading one first when none is ready) and on its
     * reward opens [item] as for a premium user; with no ad, or offline, the user is told none is
     * available.
     */
    private fun watchRewardedAd(item: ToolItem) {
        // Without a fragment, or when its activity is not MainActivity, the paywall's ad button
        // does nothing.
        val fragment = fragment ?: return
        val activity = fragment.activity as? MainActivity ?: return
        val ads = activity.adsHolder
        rewardedJob?.cancel()
        // Bound to the fragment view's lifecycle, so destroying the view cancels the wait and the
        // tool is never opened afterwards.
        rewardedJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            // DISMISS comes only for an ad whose reward was earned; FAIL is a load or display that
            // failed (no fill).
            val event = ads.rewardedEvents
                .onSubscription {
                    // Runs only once the subscription is active, so no ad event fired by
                    // showRewarded can be missed. When offline, the FAIL is emitted downstream
                    // only, which ends this wait without touching the shared flow.
                    if (Helper.checkForInternet(activity)) ads.showRewarded(activity, item.tag.orEmpty())
                    else emit(AdsHolder.AdsListenerEnum.FAIL)
                }
                .onEach { if (it == AdsHolder.AdsListenerEnum.READY) ads.showRewarded(activity, item.tag.orEmpty()) }
                .first { it == AdsHolder.AdsListenerEnum.FAIL || it == AdsHolder.AdsListenerEnum.DISMISS }
            // For example, the user earns the reward and closes the ad, DISMISS arrives, and the
            // tool opens as it would for a premium user. A FAIL shows the toast instead.
            if (event == AdsHolder.AdsListenerEnum.DISMISS) handleItemClick(item)
            else activity.shortToast(activity.getString(R.string.rewarded_ad_not_available))
        }
    }

    /**
     * Returns before the tag switch when there is no fragment. So even the browser branch, which
     * does not navigate, is skipped.
     */
    private fun handleItemClick(item: ToolItem) {
        val navController = fragment?.findNavController() ?: return
        when (item.tag) {
            "PRIVATE_BROWSER" -> {
                settingsDataManager.isBrowserEntered = true
                val intent =
                    Intent(context, tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity::class.java)
                context.startActivity(intent)
            }

            "WEBSITE_BLOCKER" -> {
                analytics.visitScreen("website_blocker_promo")
                // Sets caller-owned state after recording the screen visit; nothing is navigated
                // here.
                featureState.value = true
            }

            "NOTIFICATION_HISTORY" -> {
                // The flag is read once and then cached
                val enabled =
                    FeatureFlagCache.value
                        ?: HarnessFeatureFlags.INSTANCE
                            .get(HarnessDefaults.FF_USE_COMPOSE_NOTIFICATION_SECURITY)
                            .also { FeatureFlagCache.value = it }
                // Picks the newer dialog action when the flag is on, and the older one otherwise.
                val actionId =
                    if (enabled) {
                        R.id.action_toolDialog_to_notificationHistoryDialog2
                    } else {
                        R.id.action_toolDialog_to_notificationHistoryDialog
                    }
                navController.safeNavigate(actionId)
            }

            "APP_USAGES" -> {
                // Without usage access, no navigation happens; after granting it, the user has to
                // tap the tool again.
                if (app.ui.utils.AppHelpers.hasUsageStatsPermission(context)) {
                    // The flag is read once and then cached
                    val enabled =
                        UsageStatsFlagCache.value
                            ?: HarnessFeatureFlags.INSTANCE
                                .get(HarnessDefaults.FF_USE_COMPOSE_USAGE_STATS)
                                .also { UsageStatsFlagCache.value = it }
                    // Navigates without arguments or navigation options.
                    navController.navigate(
                        if (enabled) {
                            R.id.composeAppUsagesFragment
                        } else {
                            R.id.action_toolDialog_to_appUsagesDialog
                        },
                        null,
                        null
                    )
                } else {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    // Starts the settings screen only if something resolves the intent; otherwise
                    // startActivity would throw, and the tap just does nothing.
                    val activities =
                        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (activities.isNotEmpty()) {
                        context.startActivity(intent)
                    }
                }
            }

            "NETWORK_USAGES" -> {
                // Wraps the destination id as directions that carry no arguments.
                navController.navigate(ActionOnlyNavDirections(R.id.speedTestDetailFragment))
            }
        }
    }
}
