/*
 * Picks an ad layout for the overlay screen by matching the device's screen height in dp and total
 * RAM against rules read from a feature flag. resolveScreenConfig measures the height on every
 * call but queries RAM only once, caching it in totalRamMb. It sorts the rules, takes the first
 * match or falls back to the last one, keeps the result in screenConfig and saves the chosen
 * scenario to settings. computeVisibilityFlag separately turns premium and ads state into a view
 * visibility value.
 */
package com.jallania.applockpro.features.overlay.new_overlay.provider

import app.lock.ScreenConfig
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.model.adconfig.ScreenConfigRule

class ScreenConfigManager(
    val premiumManager: PremiumManager,
    val adsHolder: AdsHolder,
    val settingsDataManager: SettingsDataManager,
) {
    /**
     * Holds the last resolved config. An empty rule list returns early without touching it, so it
     * keeps any earlier value.
     */
    var screenConfig: ScreenConfig? = null
    var totalRamMb: Int? = null

    fun resolveScreenConfig(context: Context): ScreenConfig? {
        // Height in dp is pixel height divided by density; for example 2400 px at density 3.0
        // gives 800 dp. API 30+ uses the current window bounds, while older versions use the real
        // metrics of the default display.
        val screenHeightDp: Float = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.currentWindowMetrics.bounds.height() / context.resources.displayMetrics.density
        } else {
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRealMetrics(metrics)
            metrics.heightPixels / metrics.density
        }

        // totalMem is in bytes, so dividing by 1024*1024 gives MB; 4,294,967,296 bytes becomes
        // 4096. The also block stores the value, so later calls skip ActivityManager.
        val ramMb: Int = totalRamMb ?: run {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            (memInfo.totalMem / (1024L * 1024L)).toInt()
        }.also { totalRamMb = it }

        val rules = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_AD_CONFIG_V2).rules

        // With no rules there is nothing to match, and neither screenConfig nor the saved scenario
        // changes.
        if (rules.isEmpty()) {
            return null
        }

        // Highest RAM threshold comes first, and ties put the taller height first, so the first
        // hit is the most demanding rule the device meets.
        val sortedRules =
            rules.sortedWith(compareByDescending<ScreenConfigRule> { it.minRamMb }.thenByDescending { it.minHeight })
        // Height is inclusive but RAM is strict. With rules (4096,700), (2048,600), (0,0), a 4096
        // MB, 800 dp device skips the first because 4096 > 4096 is false, and matches the second.
        // If nothing matches, the last rule after sorting is used.
        val matched =
            sortedRules
                .firstOrNull { screenHeightDp >= it.minHeight && ramMb > it.minRamMb }
                ?: sortedRules.last()

        screenConfig = ScreenConfig(
            scenario = matched.scenario,
            showTopBanner = matched.showTopBanner,
            showMiddleBanner = matched.showMiddleBanner,
            showMrec = matched.showMrec,
            showBottomBanner = matched.showBottomBanner
        )

        // Writes only when the scenario changed.
        if (settingsDataManager.adConfigScenario != matched.scenario) {
            settingsDataManager.adConfigScenario = matched.scenario
        }

        return screenConfig
    }

    companion object {
        /**
         * Premium with ads enabled gives INVISIBLE, which keeps the layout space. Non-premium with
         * ads gives VISIBLE. Ads disabled gives GONE whatever the premium state.
         */
        fun computeVisibilityFlag(isPremium: Boolean, adsEnabled: Boolean): Int {
            return when {
                isPremium && adsEnabled -> View.INVISIBLE
                !isPremium && adsEnabled -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
