/*
 * Builds the content of a bottom sheet from two feature-flag values read from HarnessFeatureFlags:
 * a bottom-sheet config and a recommended-apps list. fetchPreparedData turns the config's module
 * and shortcut keys into BottomSheetModel rows through getModuleInfo and getShortcutInfo, and maps
 * each recommended app directly. The key lookups resolve strings and drawables through the held
 * Context and read per-module flags from SettingsDataManager. Each row's moduleType tells callers
 * which of the three lists it came from.
 */
package tr.com.sytavex.common.bottom_sheet.data

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.R
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel

class BottomSheetDataSource(
    private val context: Context,
    private val settingsDataManager: SettingsDataManager,
) {
    /**
     * Runs on Dispatchers.Default and returns config.enabled paired with three lists in a fixed
     * order: modules, shortcuts, recommended apps. The module and shortcut lists keep the config's
     * key order but drop keys the lookups do not recognise. For example, keys [cleaner, foo,
     * aiWallpaper] yield two rows.
     */
    suspend fun fetchPreparedData(): Pair<Boolean, Triple<List<BottomSheetModel>, List<BottomSheetModel>, List<BottomSheetModel>>> = withContext(Dispatchers.Default) {
        val config = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_BOTTOM_SHEET_CONFIG)
        val apps = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_RECOMMENDED_APPS)

        Pair(
            config.enabled,
            Triple(
                config.featuredModules.mapNotNull { key ->
                    val data = getModuleInfo(key) ?: return@mapNotNull null
                    BottomSheetModel(
                        id = key,
                        title = data.first,
                        icon = data.second,
                        url = null,
                        iconAsUrl = null,
                        isUsed = data.third,
                        moduleType = TYPE_MODULE
                    )
                },
                config.featuredShortcuts.mapNotNull { key ->
                    val info = getShortcutInfo(key) ?: return@mapNotNull null
                    BottomSheetModel(
                        id = key,
                        title = info.first,
                        icon = info.second,
                        url = null,
                        iconAsUrl = null,
                        isUsed = false,
                        moduleType = TYPE_SHORTCUT
                    )
                },
                apps.apps.map { item ->
                    BottomSheetModel(
                        id = null,
                        title = item.name,
                        icon = null,
                        url = item.url,
                        iconAsUrl = item.icon,
                        isUsed = false,
                        moduleType = TYPE_RECOMMENDED
                    )
                }
            )
        )
    }

    /**
     * Maps a module key to its localized title, drawable and used flag. The vault, cleaner,
     * browser and app-blocker keys take their flag from settingsDataManager. The other recognised
     * keys are always marked used, and any other key returns null.
     */
    private fun getModuleInfo(key: String): Triple<String, Drawable?, Boolean>? {
        val details = when (key) {
            SAFE_VAULT -> Triple(R.string.vault, R.drawable.ic_vault_tools, settingsDataManager.isVaultEntered)
            NETWORK -> Triple(R.string.network_stats, R.drawable.network_stats_bottom_sheet, true)
            USAGE -> Triple(R.string.usage_stats, R.drawable.app_usage_bottom_sheet, true)
            NOTIFICATION -> Triple(R.string.notification, R.drawable.notification_bottom_sheet, true)
            CLEANER -> Triple(R.string.cleaner_bs, R.drawable.cleaner_bottom_sheet, settingsDataManager.isCleanerEntered)
            BROWSER -> Triple(R.string.browser_bottom_sheet, R.drawable.browser_bottom_sheet, settingsDataManager.isBrowserEntered)
            APP_BLOCKER -> Triple(R.string.app_limit, R.drawable.ic_app_blocker, settingsDataManager.isZalveTroEntered)
            AI -> Triple(R.string.ai_wallpaper, R.drawable.ic_ai, true)
            else -> return null
        }
        return Triple(
            context.getString(details.first),
            if (details.second != 0) context.getDrawable(details.second) else null,
            details.third,
        )
    }

    /**
     * Works like getModuleInfo but for shortcut keys and without a used flag. A null or unknown
     * key returns null.
     */
    private fun getShortcutInfo(key: String?): Pair<String, Drawable?>? {
        if (key == null) return null

        val info = when (key) {
            SPY -> Pair(R.string.spy_camera, R.drawable.spy_camera_bottom_sheet)
            ALERT_IN_CORRECT -> Pair(R.string.alert_in_incorrect, R.drawable.create_theme_bottomsheet)
            CREATE_THEME -> Pair(R.string.create_custom_theme, R.drawable.create_theme_bottomsheet)
            else -> return null
        }
        return Pair(
            context.getString(info.first),
            if (info.second != 0) context.getDrawable(info.second) else null
        )
    }

    companion object {
        const val SAFE_VAULT = "evraria"
        const val NETWORK = "networkStats"
        const val USAGE = "appUsage"
        const val NOTIFICATION = "notifications"
        const val CLEANER = "cleaner"
        const val BROWSER = "browser"
        const val APP_BLOCKER = "zalveTro"
        const val AI = "aiWallpaper"
        const val SPY = "spyCamera"
        const val ALERT_IN_CORRECT = "alertInCorrect"
        const val CREATE_THEME = "createThemes"

        /**
         * Set as moduleType on each BottomSheetModel to mark which of the three lists a row
         * belongs to.
         */
        const val TYPE_MODULE = 0
        const val TYPE_SHORTCUT = 1
        const val TYPE_RECOMMENDED = 2
    }
}
