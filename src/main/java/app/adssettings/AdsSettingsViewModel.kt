package app.adssettings

import android.content.Context
import androidx.lifecycle.ViewModel
import app.secure.ThemeDataManager
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * The ads settings view model the graph builds (switching id 13); no screen reads it yet, so it
 * only keeps what it is handed.
 */
class AdsSettingsViewModel(
    val context: Context,
    val settingsDataManager: SettingsDataManager,
    val themeDataManager: ThemeDataManager,
    val analyticsFacade: AnalyticsFacade,
    val adsHolder: AdsHolder,
) : ViewModel()
