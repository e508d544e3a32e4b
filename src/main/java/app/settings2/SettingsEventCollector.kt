/*
 * Turns each SettingsEvent from the settings view model into a side effect: flipping Compose
 * MutableState flags that open dialogs or a paywall, opening a browser or an activity, showing the
 * consent form, logging modal analytics, or navigating from the settings fragment. emit is the
 * only entry point and is called once per event by the flow collection in
 * SettingsEventCollectingJob. The flags are shared with the UI that created them, so writing a
 * value here is how dialogs open and close. Item clicks depend on the fragment; without it they do
 * nothing.
 */
package app.settings2

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.flags.SubSettingFlags
import androidx.navigation.fragment.findNavController
import app.settings.event.SettingsEvent
import com.applovin.sdk.AppLovinCmpService.OnCompletedListener
import com.applovin.sdk.AppLovinSdk
import com.jallania.applockpro.R
import com.jallania.applockpro.core.utils.PremiumFeaturesController
import com.jallania.applockpro.features.settings.presentation.activity.ZendeskActivity
import kotlinx.coroutines.launch
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.extension.showBrowser
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.FeedbackHelper
import tr.com.sytavex.common.view.CustomSnackbar
import app.support.ZendeskSupportRepository
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each MutableState field belongs to the caller and is written here. fragment may be null, which
 * turns off item-click handling and leaves the consent form relying on context alone.
 */
class SettingsEventCollector(private val context: Context, private val view: View, private val followUsFlag: MutableState<Boolean>, private val dialogFlag: MutableState<Boolean>, private val launcher: ActivityResultLauncher<String>, private val scope: kotlinx.coroutines.CoroutineScope, private val dataSource: ZendeskSupportRepository, private val rateUsFlag: MutableState<Boolean>, private val rateUsPromptFlag: MutableState<Boolean>, private val setupDialogFlag: MutableState<Boolean>, private val fragment: androidx.fragment.app.Fragment?, private val adsHolder: AdsHolder, private val premiumManager: PremiumManager, private val paywallType: MutableState<PremiumFeatureType?>) : FlowCollector<SettingsEvent> {
    /**
     * Runs on the collecting coroutine, so a slow branch delays later events; only SupportRequest
     * hands its work to another coroutine.
     */
    override suspend fun emit(event: SettingsEvent) {
        when (event) {
            SettingsEvent.FollowUs -> {
                // Analytics is logged before the flag is set, with the screen name and the modal
                // name as plain strings; RateUsShow and SetupDialogShow follow the same pattern.
                Analytics.instance().modalEnter(context, "settings", "follow_us")
                followUsFlag.value = true
            }
            // The target comes from the remote flag's value and is parsed without checks;
            // TermsOfUse below works the same way with its own flag.
            SettingsEvent.PrivacyPolicy -> context.showBrowser(android.net.Uri.parse(HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PRIVACY_POLICY_LINK).value))
            SettingsEvent.TermsOfUse -> context.showBrowser(android.net.Uri.parse(HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_TERMS_OF_USE_LINK).value))
            // Only sets the flag; nothing in this collector clears it.
            SettingsEvent.DialogShown -> dialogFlag.value = true
            SettingsEvent.ReviewRequest -> SettingsNavigation.requestNotificationPermission(context, launcher)
            // launch on the stored scope returns at once, so emit finishes before
            // openZendeskMessaging does, and that work lasts as long as the stored scope rather
            // than the collection.
            SettingsEvent.SupportRequest -> scope.launch {
                openZendeskMessaging(dataSource, context)
            }
            SettingsEvent.CmpRequest -> {
                val appLovinSdk = AppLovinSdk.getInstance(context)
                val cmpService = appLovinSdk.cmpService
                // The consent form needs an Activity: the screen's context (a fragment's context
                // wrapper in the settings tab) or else the fragment's activity.
                val activity = context as? android.app.Activity ?: fragment?.activity
                // With neither an Activity context nor a fragment activity, the event is dropped
                // silently; the empty listener means completion changes no state here.
                if (activity != null) {
                    cmpService.showCmpForExistingUser(activity, OnCompletedListener { })
                }
            }
            SettingsEvent.ContactSupport -> {
                context.startActivity(android.content.Intent(context, ZendeskActivity::class.java))
                // Reached only if startActivity returns without throwing.
                PreventDismissHelper.mainPreventDismissSetTrue()
            }
            // RateUsShow and RateUsHide set the two flags to opposite values, so after either one
            // exactly one of rateUsFlag and rateUsPromptFlag is true.
            SettingsEvent.RateUsShow -> {
                Analytics.instance().modalEnter(context, "settings", "rate_us")
                rateUsFlag.value = true
                rateUsPromptFlag.value = false
            }
            SettingsEvent.RateUsHide -> {
                rateUsFlag.value = false
                rateUsPromptFlag.value = true
            }
            SettingsEvent.StoreLink -> {
                // Any exception from starting the store activity, for example when no app can
                // handle the view intent, is caught, so the dialog is still closed below.
                try {
                    if (android.webkit.URLUtil.isValidUrl("https://play.google.com/store/apps/details?id=com.example.lockapp")) {
                        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.example.lockapp"))
                        // NEW_TASK lets the start succeed when context is not an Activity.
                        intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                }
                // Closes the rate dialog whether or not the store opened; rateUsPromptFlag keeps
                // its value.
                rateUsFlag.value = false
            }
            SettingsEvent.SetupDialogShow -> {
                Analytics.instance().modalEnter(context, "settings", "setup_dialog")
                setupDialogFlag.value = true
            }
            is SettingsEvent.SettingsItemClick -> {
                val item = event.item
                // Item clicks need the fragment's NavController. With a null fragment every
                // ordinal is ignored, and ordinals not matched below fall into an empty else.
                if (fragment != null) {
                    val navigator = fragment.findNavController()
                    // Branches by ordinal of StateSettingsModel.SettingsEnum
                    when (item.ordinal) {
                        // Plain navigation items show the settings interstitial first and then
                        // navigate, both within this one emit call.
                        29 -> {
                            SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                            navigator.navigate(R.id.action_settings_to_runtimePermissionsFragment, null, null)
                        }
                        30 -> {
                            SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                            // The feature flag is read once and cached
                            val cached = SubSettingFlags.useComposeScreens
                            val useCompose: Boolean
                            // The cache in SubSettingFlags is shared by ordinals 30 and 38, so
                            // whichever is clicked first fixes the choice for both. For example,
                            // if a click on ordinal 38 reads true, a later click on ordinal 30
                            // uses the first of its two ids without reading the flag again.
                            if (cached != null) {
                                useCompose = cached
                            } else {
                                val flag = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_COMPOSE_SUB_SETTING_CHANGE_RECOVERY_AND_BIOMETRIC)
                                useCompose = flag
                                SubSettingFlags.useComposeScreens = flag
                            }
                            // A true flag picks the first id of the pair, false the second.
                            navigator.navigate(if (useCompose) 2131361910 else 2131361911, null, null)
                        }
                        38 -> {
                            SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                            val cached = SubSettingFlags.useComposeScreens
                            val useCompose: Boolean
                            if (cached != null) {
                                useCompose = cached
                            } else {
                                val flag = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_COMPOSE_SUB_SETTING_CHANGE_RECOVERY_AND_BIOMETRIC)
                                useCompose = flag
                                SubSettingFlags.useComposeScreens = flag
                            }
                            navigator.navigate(if (useCompose) 2131361908 else 2131361909, null, null)
                        }
                        // Premium-gated items: when shouldShowPaywall returns true for the current
                        // premium value, only paywallType is set, and neither the interstitial nor
                        // navigation runs. Otherwise the interstitial is shown and
                        // SettingsNavigation.navigate gets the item's id pair. Ordinals 33 and 9
                        // share SECURITY_AUTOMATED, and 31, 10 and 43 share MOST_SECURE_APPLOCK.
                        33 -> {
                            val type = PremiumFeatureType.SECURITY_AUTOMATED
                            if (PremiumFeaturesController.shouldShowPaywall(premiumManager.premium)) {
                                paywallType.value = type
                            } else {
                                SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                                SettingsNavigation.navigate(fragment, 2131361921, 2131363755)
                            }
                        }
                        9 -> {
                            val type = PremiumFeatureType.SECURITY_AUTOMATED
                            if (PremiumFeaturesController.shouldShowPaywall(premiumManager.premium)) {
                                paywallType.value = type
                            } else {
                                SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                                SettingsNavigation.navigate(fragment, 2131361922, 2131363801)
                            }
                        }
                        // Ordinal 26 has no paywall check and navigates whenever the fragment is
                        // present.
                        26 -> {
                            SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                            SettingsNavigation.navigate(fragment, 2131361915, 2131362592)
                        }
                        // Same gating as above, with the stealth feature type.
                        22 -> {
                            val type = PremiumFeatureType.PREMIUM_STEALTH_FEATURE
                            if (PremiumFeaturesController.shouldShowPaywall(premiumManager.premium)) {
                                paywallType.value = type
                            } else {
                                SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                                SettingsNavigation.navigate(fragment, 2131361914, 2131362591)
                            }
                        }
                        31 -> {
                            val type = PremiumFeatureType.MOST_SECURE_APPLOCK
                            if (PremiumFeaturesController.shouldShowPaywall(premiumManager.premium)) {
                                paywallType.value = type
                            } else {
                                SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                                SettingsNavigation.navigate(fragment, 2131361925, 2131363905)
                            }
                        }
                        // Ordinal 8 is the only item gated by MAKE_APPLOCK_YOURS.
                        8 -> {
                            val type = PremiumFeatureType.MAKE_APPLOCK_YOURS
                            if (PremiumFeaturesController.shouldShowPaywall(premiumManager.premium)) {
                                paywallType.value = type
                            } else {
                                SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                                SettingsNavigation.navigate(fragment, 2131361928, 2131364302)
                            }
                        }
                        10 -> {
                            val type = PremiumFeatureType.MOST_SECURE_APPLOCK
                            if (PremiumFeaturesController.shouldShowPaywall(premiumManager.premium)) {
                                paywallType.value = type
                            } else {
                                SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                                SettingsNavigation.navigate(fragment, 2131361906, 2131361959)
                            }
                        }
                        43 -> {
                            val type = PremiumFeatureType.MOST_SECURE_APPLOCK
                            if (PremiumFeaturesController.shouldShowPaywall(premiumManager.premium)) {
                                paywallType.value = type
                            } else {
                                SettingsNavigation.showSettingsInterstitial(fragment, adsHolder)
                                SettingsNavigation.navigate(fragment, 2131361907, 2131362013)
                            }
                        }
                        else -> {}
                    }
                }
            }
            is SettingsEvent.ShowPaywall -> paywallType.value = event.type
            is SettingsEvent.FeedbackRequest -> FeedbackHelper.sendFeedback(context, event.message)
            is SettingsEvent.ShowSnackbar -> {
                // The snackbar attaches to the stored view. Text, icon and duration come from the
                // event model, while both colors are read from the common theme resources each
                // time a snackbar is shown.
                val model = event.model
                CustomSnackbar.Builder(view)
                    .setMessage(model.message)
                    .setIcon(model.iconRes)
                    .setBackgroundColor(context.getColor(tr.com.sytavex.common.R.color.common_md_theme_primaryContainer))
                    .setTextColor(context.getColor(tr.com.sytavex.common.R.color.common_md_theme_onPrimaryContainer))
                    .setDuration(model.duration)
                    .show()
            }
        }
    }
}
