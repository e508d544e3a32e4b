/*
 * Builds the Intent that opens the system screen for enrolling a biometric, chosen by API level.
 * Android R and later get the biometric enroll action. P and Q get fingerprint enrollment, or an
 * explicit settings activity when the brand is huawei. Anything older falls back to forSecurity,
 * the general security settings screen.
 */
package tr.com.sytavex.common.utils

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.provider.Settings

object BiometricEnrollmentIntents {
    fun forEnroll(): Intent {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                Intent(Settings.ACTION_BIOMETRIC_ENROLL)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                // The brand is lowercased first, so "HUAWEI" and "Huawei" both take this branch.
                if (Build.BRAND.lowercase() == "huawei") {
                    Intent().apply {
                        component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.fingerprint.FingerprintSettingsActivity"
                        )
                        action = Intent.ACTION_VIEW
                    }
                } else {
                    Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                }
            }

            else -> {
                forSecurity()
            }
        }
    }

    fun forSecurity(): Intent {
        return Intent(Settings.ACTION_SECURITY_SETTINGS)
    }
}
