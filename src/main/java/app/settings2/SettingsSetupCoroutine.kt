package app.settings2

import app.analytics.AnalyticsLogger
import android.content.Context
import app.settings3.SettingsViewModel
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Initializes the analytics logger and hands it the premium and settings managers.
 */
internal fun settingsSetupCoroutine(
    context: Context,
    settingsHolder: SettingsViewModel,
    premiumManager: PremiumManager
) {

    // Uses the application context so the process-wide logger never keeps a shorter-lived context
    // alive.
    AnalyticsLogger.getInstance().init(context.applicationContext)
    AnalyticsLogger.getInstance().setDataManagers(premiumManager, settingsHolder.settingsDataManager)
}
