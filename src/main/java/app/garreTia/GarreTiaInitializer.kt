/*
 * Starts the panel SDK only when three checks pass in this order: the app variant check, the
 * usage-stats permission and a "US" country code from the AppLovin configuration. On success it
 * logs an analytics event and, if asked, stores that the init happened.
 */
package app.garreTia

import android.content.Context
import app.config.AppConfig
import app.ui.utils.AppHelpers
import com.telmeto.PanelSDK
import com.applovin.sdk.AppLovinSdk
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.utils.SetClassPackage

class GarreTiaInitializer(
    val context: Context,
    userRepository: UserRepository,
    val settingsDataManager: SettingsDataManager,
    val analyticsFacade: AnalyticsFacade
) {
    fun initGarreTia(isSaveFlag: Boolean) {
        if (!SetClassPackage.isApplockPro()) {
            return
        }

        if (!AppHelpers.hasUsageStatsPermission(context)) {
            return
        }

        if (!isUsCountry()) {
            return
        }

        PanelSDK.init(context, AppConfig.keyId, AppConfig.adAppId, true)
        analyticsFacade.trackEvent(AnalyticsEvent.GarreTiaSDKInitialized)

        // The flag is written only after init has run, so a failed check never sets it.
        if(isSaveFlag) {
            settingsDataManager.isInitGarretia = true
        }
    }

    fun isUsCountry(): Boolean {
        // A null country code becomes empty and fails the comparison.
        return AppLovinSdk.getInstance(context).configuration.countryCode.orEmpty() == "US"
    }
}
