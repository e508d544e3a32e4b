/*
 * Decides whether a lock-screen interstitial may be shown yet. It compares the time since its own
 * stored first-seen timestamp, kept separately from AdIdSelector's, against a day threshold read
 * from Harness. The organic or paid setting chooses which threshold applies.
 * setFirstInstallTimeForOrganicAndPaidUserInterstitialAd must run first, because an unset
 * timestamp of 0 makes the elapsed time huge and every threshold passes.
 */
package tr.com.sytavex.common.ads

import timber.log.Timber
import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.getDay

class LockScreenInterstitialEligibilityManager(
    private val settingsDataManager: SettingsDataManager,
    private val adsDataManager: AdsDataManager,
) {

    /**
     * Despite the name, this returns raw milliseconds, and every call also writes a readable log
     * line.
     */
    private fun getDaysSinceFirstSeen(): Long {
        val firstInstallTime = adsDataManager.firstInstallTimeForOrganicAndPaidUserInterstitialAd
        val DiffTime = System.currentTimeMillis() - firstInstallTime
        val logger = Timber.Forest
        logger.tag("ADS_RULE")
        logger.d("LockScreenInterstitialEligibility: diff=${getDaysSinceFirstSeenReadable()}")
        return DiffTime
    }

    // MARK: - DAY checks

    private fun hasPassed(daysCount: Int): Boolean =
        getDaysSinceFirstSeen() >= daysCount.getDay()

    /**
     * Splits the elapsed time into whole days, hours, minutes and seconds, leaving out zero units.
     * For example, 90061000 ms is 90061 s, which gives "1 day 1 hour 1 minute 1 second".
     */
    fun getDaysSinceFirstSeenReadable(): String {
        val firstSeenMillis = adsDataManager.firstInstallTimeForOrganicAndPaidUserInterstitialAd
        val diffMillis = System.currentTimeMillis() - firstSeenMillis
        val totalSeconds = diffMillis / 1000
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds % (24 * 3600)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        val sb = StringBuilder()
        if (days > 0) sb.append("$days day${if (days > 1) "s" else ""} ")
        if (hours > 0) sb.append("$hours hour${if (hours > 1) "s" else ""} ")
        if (minutes > 0) sb.append("$minutes minute${if (minutes > 1) "s" else ""} ")
        // Seconds are always printed when the total is zero, giving "0 seconds". The unit is
        // plural for every count except exactly 1.
        if (seconds > 0 || totalSeconds == 0L) sb.append("$seconds second${if (seconds != 1L) "s" else ""}")
        return sb.toString().trim()
    }

    // MARK: - First Seen

    fun setFirstInstallTimeForOrganicAndPaidUserInterstitialAd() {
        val firstInstallTime = adsDataManager.firstInstallTimeForOrganicAndPaidUserInterstitialAd
        // Zero means unset, so the first call records the time and later calls keep it.
        if (firstInstallTime == 0L) {
            adsDataManager.firstInstallTimeForOrganicAndPaidUserInterstitialAd = System.currentTimeMillis()
        }
    }

    // MARK: - Main Eligibility API

    fun shouldShowLockScreenInterstitial(): Boolean {
        val organicShowDay = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_ORGANIC_SHOW_INTERSTITIAL_ON_DAY).toInt()
        val paidShowDay = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PAID_SHOW_INTERSTITIAL_ON_DAY).toInt()

        // True selects the organic threshold and false the paid one. For example, with
        // organicShowDay 3, an organic user 2.5 days in gets false.
        val isReady = if (settingsDataManager.isOrganicOrPaid) {
            hasPassed(organicShowDay)
        } else {
            hasPassed(paidShowDay)
        }

        val logger = Timber.Forest
        logger.tag("ADS_RULE")
        logger.d("RESULT: type=${isReady}, days=${getDaysSinceFirstSeen()}, organicShowDay=$organicShowDay, paidShowDay=$paidShowDay, eligible=$isReady")

        return isReady
    }
}
