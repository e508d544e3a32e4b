/*
 * Decides whether the current day, counted in whole days since the rate-us flow started, is a
 * prompt day. It resets the per-day counters when that day changes. currentTargetDay stores the
 * start time on its first call, so that call starts the clock.
 */
package appsettings

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.getDay

class RateUsPrompter(
    val settingsDataManager: SettingsDataManager,
) {
    val dayMillis = 1.getDay()

    val targetDays = intArrayOf(0, 1, 3, 7, 14, 30)
    val repeatDays = intArrayOf(7, 14)
    val minShowCount = 2
    val repeatInterval = 30

    fun currentTargetDay(): Int? {
        val now = System.currentTimeMillis()
        if (settingsDataManager.rateUsFlowStartTime == 0L) {
            settingsDataManager.rateUsFlowStartTime = now
        }
        val elapsedDays =
            ((now - settingsDataManager.rateUsFlowStartTime).coerceAtLeast(0) / dayMillis).toInt()
        if (elapsedDays !in targetDays) {
            // Past day 30, every 30th day is also a prompt day: days 60 and 90 return, day 45
            // returns null.
            if (elapsedDays > 30 && (elapsedDays - 30) % repeatInterval == 0) {
                return elapsedDays
            }
            return null
        }
        return elapsedDays
    }

    fun updateTargetDay(targetDay: Int) {
        // A repeated call for the same day keeps its counts, so only the first call on a new day
        // resets them.
        if (settingsDataManager.lastCountedRateUsTargetDay != targetDay) {
            settingsDataManager.rateUsLockScreenCount = 0
            settingsDataManager.rateUsShownCountForTargetDay = 0
            settingsDataManager.lastCountedRateUsTargetDay = targetDay
        }
    }
}
