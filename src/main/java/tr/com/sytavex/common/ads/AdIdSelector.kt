/*
 * Sorts the user into an ad cohort by the time elapsed since a stored first-install timestamp.
 * setAdsId marks a fresh user (zero unlocks) and records that timestamp once, so it must run
 * before getUserAdCohort has any timestamp to measure against. getUserAdCohort first applies the
 * Pro-build check and the Harness flag, then the new-user flag, then the elapsed-time checks. The
 * two hasPassed helpers latch their results into AdsDataManager, so once a threshold is crossed it
 * is never measured again, even if the clock moves back.
 */
package tr.com.sytavex.common.ads

import android.content.Context
import timber.log.Timber
import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.getHour
import tr.com.sytavex.common.utils.SetClassPackage

class AdIdSelector(
    val context: Context,
    private val adsDataManager: AdsDataManager,
    private val settingsDataManager: SettingsDataManager,
) {

    /**
     * The 192-hour latch also clears the new-user flag. Later calls then return DAY_7_PLUS at the
     * new-user check without reading the clock.
     */
    private fun hasPassed192Hours(): Boolean {
        if (adsDataManager.isAd192HoursPassed) return true
        val firstInstallTime = adsDataManager.firstInstallTimeForDay0Day1Id
        val diff = System.currentTimeMillis() - firstInstallTime
        // If the timestamp was never recorded it is 0, so the difference is the full epoch time
        // and this passes at once.
        val passed = diff >= 192.getHour()
        if (passed) {
            adsDataManager.isAd192HoursPassed = true
            adsDataManager.isNewUserForDay0Day1 = false
        }
        return passed
    }

    /**
     * Unlike the 192-hour check, this latch leaves the new-user flag untouched.
     */
    private fun hasPassed48Hours(): Boolean {
        if (adsDataManager.isAd48HoursPassed) return true
        val firstInstallTime = adsDataManager.firstInstallTimeForDay0Day1Id
        val diff = System.currentTimeMillis() - firstInstallTime
        val passed = diff >= 48.getHour()
        if (passed) {
            adsDataManager.isAd48HoursPassed = true
        }
        return passed
    }

    private fun setFirstInstallTime() {
        val firstInstallTime = adsDataManager.firstInstallTimeForDay0Day1Id

        // A timestamp is written only for a user already marked new and only once, so existing
        // users never get one.
        if (firstInstallTime == 0L && adsDataManager.isNewUserForDay0Day1) {
            val logger = Timber.Forest
            logger.tag("AdIdSelector")
            logger.d("FIRST INSTALL TIME = 0")
            adsDataManager.firstInstallTimeForDay0Day1Id = System.currentTimeMillis()
        }
    }

    fun getUserAdCohort(): UserAdCohort {
        if (!SetClassPackage.isApplockPro()) {
            val logger = Timber.Forest
            logger.tag("AdIdSelector")
            logger.d("Lite version detected. Using standard ad cohort (DAY_2_TO_6).")
            return UserAdCohort.DAY_2_TO_7
        }

        val isFeatureEnabled = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DAY_0_DAY_1_AD_ID)
        if (!isFeatureEnabled) {
            val logger = Timber.Forest
            logger.tag("AdIdSelector")
            logger.d("Time-based ad cohort feature is DISABLED via Harness.")
            return UserAdCohort.DAY_7_PLUS
        }
        val logger = Timber.Forest
        logger.tag("AdIdSelector")
        logger.d("Time-based ad cohort feature is ENABLED.")

        val isNewUserDay0Day1 = adsDataManager.isNewUserForDay0Day1
        if (!isNewUserDay0Day1) {
            return UserAdCohort.DAY_7_PLUS
        }

        // The 192-hour test must come before the 48-hour one, because any user past 192 hours is
        // also past 48. For example, at 100 hours the 192 check fails and the 48 check passes,
        // giving DAY_2_TO_7.
        if (hasPassed192Hours()) {
            return UserAdCohort.DAY_7_PLUS
        }

        if (hasPassed48Hours()) {
            return UserAdCohort.DAY_2_TO_7
        }

        return UserAdCohort.DAY_0_TO_2
    }

    fun setAdsId() {
        val logger = Timber.Forest
        logger.tag("AdIdSelector")
        logger.d("SET ADS ID METHOD")
        // A zero unlock count marks a fresh user; this method never sets the flag back to false.
        if (settingsDataManager.totalUnlock == 0) {
            adsDataManager.isNewUserForDay0Day1 = true
        }
        setFirstInstallTime()
    }
}
