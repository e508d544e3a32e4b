package tr.com.sytavex.common.premium

import java.util.concurrent.TimeUnit
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/**
 * Decides whether the paywall follows a lock-screen interstitial: for free users with
 * FF_Paywall_Post_Interstitial on, at most once a day, on the day's
 * FF_Paywall_Post_Interstitial_Trigger_Index-th interstitial or later.
 */
class PostInterstitialPaywallManager(
    private val premiumManager: PremiumManager,
    private val settingsDataManager: SettingsDataManager,
) {
    val placement: String = PLACEMENT

    /**
     * Counts this interstitial in today's tally (the tally restarts when the day changes), then
     * tells whether the paywall is due.
     */
    fun shouldShowAfterInterstitial(): Boolean {
        if (premiumManager.premium) return false
        if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PAYWALL_POST_INTERSTITIAL)) return false

        val today = today()
        if (settingsDataManager.postInterstitialDailyCountDay != today) {
            settingsDataManager.postInterstitialDailyCountDay = today
            settingsDataManager.postInterstitialDailyCount = 0
        }
        settingsDataManager.postInterstitialDailyCount += 1

        if (settingsDataManager.postInterstitialPaywallLastShownDay == today) return false
        val triggerIndex = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PAYWALL_POST_INTERSTITIAL_TRIGGER_INDEX)
        return settingsDataManager.postInterstitialDailyCount >= triggerIndex
    }

    fun offerName(): String = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PAYWALL_POST_INTERSTITIAL_OFFER)

    /**
     * Records today as shown. The locked app the interstitial came from is let through once, so
     * closing the paywall does not bring its lock screen straight back.
     */
    fun markShown(lockedPackage: String?) {
        settingsDataManager.postInterstitialPaywallLastShownDay = today()
        if (!lockedPackage.isNullOrEmpty()) {
            settingsDataManager.setPostInterstitialPaywallLockBypass(lockedPackage)
        }
    }

    /** Days since the epoch, so the day changes at midnight UTC. */
    private fun today(): Int = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()).toInt()

    companion object {
        const val PLACEMENT = "post_interstitial"
    }
}
