/*
 * Carries out the follow-up steps of the biometric permission screen and runs when invoked as a
 * callback, with the action code given at construction picking the step. Codes 0 and 1 store the
 * user's choice and open the onboarding paywall. Code 2 leaves for SetLockActivity, and code 3
 * starts the premium flow. Every other code opens the system screen for enrolling biometrics.
 */
package app.permission.biometric

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.premium.goPremium
import com.jallania.applockpro.features.settings.presentation.activity.BiometricPermissionActivity
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import app.analytics.AnalyticsLogger

class BiometricPermissionAction(
    val activity: BiometricPermissionActivity,
    val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                // Code 0 turns both biometric and fingerprint off; code 1 differs only in turning
                // biometric on, and both keep fingerprint false.
                activity.settingsDataManager.isBiometric = false
                activity.settingsDataManager.isFingerprint = false
                activity.showOnboardingPaywall()
            }

            1 -> {
                activity.settingsDataManager.isBiometric = true
                activity.settingsDataManager.isFingerprint = false
                activity.showOnboardingPaywall()
            }

            2 -> {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logInfo("BiometricPermissionActivity", "OnboardingPaywallDialog dismissed, going to SetLockActivity")
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logInfo("BiometricPermissionActivity", "going to SetLockActivity")
                val intent = Intent(activity, SetLockActivity::class.java)
                intent.putExtra("isCameBiometric", true)
                // CLEAR_TOP brings an existing SetLockActivity forward and drops the activities
                // above it; finish then also closes this screen so that back does not return to
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }

            3 -> {
                goPremium(activity, activity)
            }

            else -> {
                when {
                    // The API levels are checked from newest to oldest, so each device takes only
                    // the first matching branch.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        // Android 11 (API 30) and above
                        try {
                            activity.startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
                        } catch (ex: Exception) {
                            // Settings screen could not be opened; ignored
                        }
                    }
                    // The API 30+ branch and this API 28–29 branch catch failures to start the
                    // settings screen. The last branch does not.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                        // Android 9 (API 28) and above
                        try {
                            // On devices whose brand lowercases to huawei, the fingerprint
                            // settings activity is addressed by component name instead of the
                            // enrol action; if that component is absent, startActivity throws and
                            // the catch absorbs it.
                            if (Build.BRAND.lowercase() == "huawei") {
                                val intent = Intent()
                                val componentName = ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.fingerprint.FingerprintSettingsActivity"
                                )
                                intent.setAction(Intent.ACTION_VIEW)
                                intent.setComponent(componentName)
                                activity.startActivity(intent)
                            } else {
                                activity.startActivity(Intent(Settings.ACTION_FINGERPRINT_ENROLL))
                            }
                        } catch (ex: Exception) {
                            // Settings screen could not be opened; ignored
                        }
                    }
                    else -> {
                        // Below Android 9 (API 28)
                        activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                    }
                }
            }
        }
    }
}
