package app.battery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.jallania.applockpro.features.main.presentation.dialog.BatteryPromptDialog
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

/**
 * Action bound to a [BatteryPromptDialog]: kind 0 opens the system battery
 * optimization prompt, any other kind records the grant and closes the dialog.
 */
class BatteryPromptAction(private val dialog: BatteryPromptDialog, private val kind: Int) : () -> Unit {
    /**
     * Every kind other than 0 takes the grant path.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // Ask the system to exempt this package from battery optimizations
                val context = dialog.requireContext()
                val intent = Intent()
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                // This settings action takes the target as a package URI, here the app's own
                // package.
                intent.setData(Uri.parse("package:${context.packageName}"))
                context.startActivity(intent)
            }
            else -> {
                // Exemption granted: report it, clear the pending prompt and close
                dialog.analyticsFacade.trackEvent(AnalyticsEvent.SystemPermissionGranted("Battery Restrictions Disabled"))
                dialog.analyticsFacade.trackEvent(AnalyticsEvent.OnboardingFunnelStep("6_battery_granted", "variant"))
                dialog.settingsDataManager.isPendingBatteryPrompt = false
                // This dismisses without throwing, even if the dialog's state was already saved.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
