/*
 * Builds a fresh targeting snapshot on each call from stored settings, ad data, the user
 * repository, the package manager, the AppLovin configuration and Build constants. current()
 * resolves the setup timestamp first, derives the day count from it, then calls each resolve
 * helper once. The class keeps no state beyond its injected collaborators, so every call re-reads
 * all sources.
 */
package tr.com.sytavex.common.applock_common.harness

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.data.repository.UserRepository

/**
 * Gathers the Harness target parameters and delivers a fresh
 * [HarnessTargetParams] snapshot on every [current] call.
 *
 * Source-field mapping:
 * - identifier      ← UserRepository.getUserId()
 * - createdAt       ← AdsDataManager.firstInstallTimeForOrganicAndPaidUserInterstitialAd
 *                     Fallback: PackageManager.firstInstallTime when the pref is not positive,
 *                     then the current time.
 * - daysSinceSignup ← derived from createdAt vs current epoch, never negative
 * - country         ← AppLovin countryCode, then SettingsDataManager.countryCodeValue,
 *                     then the default locale's country
 * - appVersion      ← PackageManager.getPackageInfo().versionCode (0 on failure)
 * - userAcquisitionMethod ← SettingsDataManager.isOrganicInfoProcessed + isOrganicOrPaid
 * - referralChannel ← SettingsDataManager.singularCampaign for paid users, else "unknown"
 * - appsLockedCount ← SettingsDataManager.lockedAppCount
 * - deviceRamMb     ← SettingsDataManager.deviceRam (stored in GB)
 * - manufacturer    ← Build.MANUFACTURER, ROOT-lowercased, trimmed
 * - osApiLevel      ← Build.VERSION.SDK_INT
 */
class HarnessTargetProvider(
    private val context: Context,
    private val settings: SettingsDataManager,
    private val ads: AdsDataManager,
    private val userRepository: UserRepository,
) {
    fun current(): HarnessTargetParams {
        val setupAt = resolveCreatedAt()
        // Integer division truncates: a setup 3.5 days ago gives 302,400,000 / 86,400,000 = 3. A
        // setup time ahead of the clock gives a negative value, which is clamped to 0.
        val daysSinceSetup = ((System.currentTimeMillis() - setupAt) / MILLIS_PER_DAY)
            .toInt()
            .coerceAtLeast(0)

        return HarnessTargetParams(
            identifier = userRepository.userId,
            country = resolveCountry(),
            appVersion = resolveAppVersion(),
            createdAt = setupAt,
            daysSinceSignup = daysSinceSetup,
            userAcquisitionMethod = resolveAcquisitionMethod(),
            referralChannel = resolveReferralChannel(),
            deviceRamMb = settings.deviceRam * 1024,
            appsLockedCount = settings.lockedAppCount,
            manufacturer = resolveManufacturer(),
            osApiLevel = resolveOsApiLevel(),
        )
    }

    private fun resolveCreatedAt(): Long {
        val firstInstallForAdsDateMillis = ads.firstInstallTimeForOrganicAndPaidUserInterstitialAd
        // Zero or negative stored values fall through to the package manager.
        if (firstInstallForAdsDateMillis > 0) {
            return firstInstallForAdsDateMillis
        }

        // If the package lookup throws, the current time is used, so daysSinceSignup comes out as
        // 0.
        return runCatching {
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .firstInstallTime
        }.getOrDefault(System.currentTimeMillis())
    }

    private fun resolveAppVersion(): Int =
        runCatching {
            // Any failure in the lookup yields version 0.
            @Suppress("DEPRECATION")
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionCode
        }.getOrDefault(0)

    private fun resolveCountry(): String {
        // A null country code and any exception from the SDK both become an empty string, so
        // either case falls through to the stored value.
        val appLovinCountry = runCatching {
            AppLovinSdk.getInstance(context).configuration.countryCode ?: ""
        }.getOrDefault("")
        if (appLovinCountry.isNotEmpty()) {
            return appLovinCountry
        }
        // The stored code is used only when it is non-empty, and the locale's country can itself
        // be empty.
        return settings.countryCodeValue.ifEmpty {
            java.util.Locale
                .getDefault()
                .country ?: ""
        }
    }

    private fun resolveAcquisitionMethod(): String {
        // Until organic info is processed, both this and the referral channel report "unknown".
        if (settings.isOrganicInfoProcessed.not()) {
            return "unknown"
        }
        // Any value other than true is reported as paid.
        return if (settings.isOrganicOrPaid == true) "organic" else "paid"
    }

    private fun resolveReferralChannel(): String {
        if (settings.isOrganicInfoProcessed.not()) {
            return "unknown"
        }
        val isOrganic = settings.isOrganicOrPaid == true
        if (isOrganic) {
            return "unknown"
        }
        val campaign = settings.singularCampaign
        // A blank campaign, such as one made only of spaces, also becomes "unknown".
        return if (campaign.isNotBlank()) campaign else "unknown"
    }

    /**
     * ROOT casing avoids locale-specific rules such as the Turkish dotless i. orEmpty guards
     * against a null manufacturer.
     */
    private fun resolveManufacturer(): String =
        android.os.Build.MANUFACTURER
            .orEmpty()
            .lowercase(java.util.Locale.ROOT)
            .trim()

    private fun resolveOsApiLevel(): Int = android.os.Build.VERSION.SDK_INT

    companion object {
        private const val MILLIS_PER_DAY = 24L * 60 * 60 * 1000
    }
}
