/*
 * Bundles the settings, premium, ad holder, ad data and interstitial eligibility managers into one
 * immutable holder, so lock-screen code can receive them together as a single constructor
 * argument.
 */
package app.applock.overlay

import tr.com.sytavex.common.ads.LockScreenInterstitialEligibilityManager
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager

class LockDependencies(
    val settings: SettingsDataManager,
    val premiumManager: PremiumManager,
    val adsHolder: AdsHolder,
    val adsDataManager: AdsDataManager,
    val eligibilityManager: LockScreenInterstitialEligibilityManager,
)
