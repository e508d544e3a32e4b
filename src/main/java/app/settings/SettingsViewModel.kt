package app.settings

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.secure.ThemeDataManager
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Exposes settingsDataManager as a public property; the other two arguments are constructor
 * parameters only.
 */
class SettingsViewModel(
    themeDataManager: ThemeDataManager,
    val settingsDataManager: SettingsDataManager,
    premiumManager: PremiumManager,
) : ViewModel() {

    /** Called off the main thread after a successful unlock; nothing in the tree says what it loads. */
    fun loadRestrictions() {
    }

    /** Handed an activity by a merged callback (DispatchingThunk case 3); nothing in the tree says what it does with it. */
    fun handleActivity(activity: Activity) {
    }
}
