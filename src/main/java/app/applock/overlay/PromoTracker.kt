/*
 * Computes the 1-based day since install and decides which days qualify for the ongoing promo,
 * resetting the per-day counters in settings whenever the qualifying day changes.
 */
package app.applock.overlay

import android.content.Context
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import java.util.concurrent.TimeUnit

class PromoTracker(
    private val context: Context,
    val settingsDataManager: SettingsDataManager,
    val analyticsFacade: AnalyticsFacade,
    val premiumManager: PremiumManager,
) {

    fun daysSinceInstall(): Int =
        try {
            val firstInstall = context.packageManager
                .getPackageInfo(context.packageName, 0).firstInstallTime
            // Day 1 is the install day: 50 hours elapsed gives toDays 2, plus 1, which is day 3. A
            // clock set earlier than the install time is clamped to 1.
            TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstInstall)
                .toInt()
                .plus(1)
                .coerceAtLeast(1)
        } catch (_: Exception) {
            1
        }

    fun setPromoDay(day: Int) {
        val stored = settingsDataManager.lsPromoOngoingCurrentQualifyingDay
        // Repeated calls for the same day leave the show counts unchanged.
        if (stored == day) return

        settingsDataManager.lsPromoOngoingCurrentQualifyingDay = day
        settingsDataManager.lsPromoOngoingShowsOnCurrentDay = 0
        settingsDataManager.overlayCountForOngoingPromo = 0
    }

    companion object {
        /**
         * True on days 3, 6, 9 and so on; day 7 gives (7-3)%3 = 1, so it is false.
         */
        fun isEligibleDay(installDay: Int): Boolean = installDay >= 3 && (installDay - 3) % 3 == 0
    }
}
