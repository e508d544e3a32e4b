/*
 * Handles the two buttons of the permission screen, chosen by the type code: 0 is the permit
 * button and any other value opens the privacy policy link. For the permit button the action
 * depends on fragment.currentPermission. Overlay and app-launch permissions are requested in the
 * fragment's lifecycleScope, and battery optimization is checked directly. Auto-start opens the
 * MIUI autostart screen when it is installed, may show Xiaomi tips, then sets two static flags.
 */
package app.main.dispatch

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jallania.applockpro.features.main.data.model.PermissionEnumClass
import com.jallania.applockpro.features.main.presentation.fragment.NewPermissionFragment
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.extension.isXiaomi
import app.analytics.AnalyticsLogger

/**
 * Implements the (View) -> Unit function type, so an instance can be passed wherever a click
 * lambda is expected.
 */
class PermissionClickListener(private val fragment: NewPermissionFragment, private val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                val logger = AnalyticsLogger.getInstance()
                // This when has no else branch, so permission values not listed below do nothing.
                when (fragment.currentPermission) {
                    PermissionEnumClass.SHOW_OVER -> {
                        // checkNotNull throws IllegalStateException when getInstance returned
                        // null, so the click fails before logging or tracking.
                        checkNotNull(logger)
                        AnalyticsLogger.log("NewPermissionFragment", "permitButton - SHOW_OVER")
                        fragment.analyticsFacade.trackEvent(AnalyticsEvent.PermissionButtonClickEvents("Permit Show Over Other Apps Button Tapped"))
                        // Launched in lifecycleScope, so the request is cancelled with the
                        // fragment's lifecycle; LAUNCH_APP passes 200 instead of 100.
                        fragment.lifecycleScope.launch { fragment.requestPermission(100) }
                    }
                    PermissionEnumClass.BATTERY -> {
                        checkNotNull(logger)
                        AnalyticsLogger.log("NewPermissionFragment", "permitButton - BATTERY")
                        fragment.analyticsFacade.trackEvent(AnalyticsEvent.PermissionButtonClickEvents("Permit Disable Battery Optimization Permission Button Tapped"))
                        // Unlike the other branches, this call is made directly and not in a
                        // coroutine.
                        fragment.checkBatteryOptimization()
                    }
                    PermissionEnumClass.LAUNCH_APP -> {
                        checkNotNull(logger)
                        AnalyticsLogger.log("NewPermissionFragment", "permitButton - LAUNCH_APP")
                        fragment.analyticsFacade.trackEvent(AnalyticsEvent.PermissionButtonClickEvents("Permit Detect Launched App Permission Button Tapped"))
                        fragment.lifecycleScope.launch { fragment.requestPermission(200) }
                    }
                    PermissionEnumClass.AUTO_START -> {
                        checkNotNull(logger)
                        AnalyticsLogger.log("NewPermissionFragment", "permitButton - AUTO_START")
                        fragment.analyticsFacade.trackEvent(AnalyticsEvent.PermissionButtonClickEvents("Permit Auto Start Permission Button Tapped"))
                        // The funnel step is tracked before any settings screen is opened, so it
                        // is recorded even when no autostart screen is found.
                        fragment.trackOnboardingFunnelStep("7_autostart_granted")
                        val context = fragment.requireContext()
                        // Opens MIUI's autostart settings when the security center is installed
                        for (packageInfo in context.packageManager.getInstalledApplications(0)) {
                            if (packageInfo.packageName == "com.miui.securitycenter") {
                                // The inner catch prints and rethrows, and this outer catch prints
                                // again and swallows the exception. A failure to start the MIUI
                                // activity, or a null logger, therefore does not escape the click.
                                try {
                                    checkNotNull(logger)
                                    AnalyticsLogger.log("AutoStartXiaomi", "autoStartXiaomi")
                                    try {
                                        val intent = Intent()
                                        intent.setComponent(
                                            ComponentName(
                                                "com.miui.securitycenter",
                                                "com.miui.permcenter.autostart.AutoStartManagementActivity",
                                            ),
                                        )
                                        context.startActivity(intent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        throw e
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Stops scanning after the first match, whether or not the
                                // activity started.
                                break
                            }
                        }
                        // Tips show only when that flag is false on a Xiaomi device.
                        val shouldShowXiaomiTips =
                            !fragment.showOverFirstFlag && isXiaomi()
                        if (shouldShowXiaomiTips) {
                            fragment.startXiaomiTips("autoStart")
                        }
                        // Both static flags are set at the end of this branch every time, even
                        // when no settings screen opened and no tips showed.
                        PreventDismissHelper.mainPreventDismiss = true
                        NewPermissionFragment.autoStartHandled = true
                    }
                }
            }
            else -> {
                val logger = AnalyticsLogger.getInstance()
                // Nothing happens if the fragment is detached, the link is blank or the activity
                // is null.
                if (fragment.isAdded) {
                    val privacyPolicyLink = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PRIVACY_POLICY_LINK).value

                    if (!privacyPolicyLink.isBlank()) {
                        val context = fragment.activity
                        if (context != null) {
                            try {
                                checkNotNull(logger)
                                AnalyticsLogger.log("NewPermissionFragment", "Privacy Policy Tapped")
                                val privacyURL =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyLink))
                                // A null from resolveActivity means no app can open the link, and
                                // the click then does nothing without raising an error.
                                if (privacyURL.resolveActivity(context.packageManager) != null) {
                                    context.startActivity(privacyURL)
                                }
                            } catch (ex: Exception) {
                                checkNotNull(logger)
                                AnalyticsLogger.log("NewPermissionFragment", "Privacy Policy Failed: $ex")
                            }
                        }
                    }
                }
            }
        }
    }
}
