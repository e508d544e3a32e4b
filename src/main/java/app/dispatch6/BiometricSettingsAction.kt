/*
 * Runs one of several deferred actions, chosen by kind, when the object is invoked as a function.
 * Kinds 1 and 2 build a settings intent with biometricSettingsIntent and pass it to the permission
 * launcher of the activity or fragment given as target. Kind 1 also logs the intent's action
 * before launching. Kind 0 forwards target and flag to Xh_2.a. Any other kind throws a
 * connection-timeout SQLite exception whose wording depends on flag.
 */
package app.dispatch6

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.sqlite.throwSQLiteException
import app.analytics.AnalyticsLogger
import com.jallania.applockpro.features.settings.presentation.activity.BiometricPermissionActivity
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import com.inmobi.media.Xh_2
import java.util.Locale

class BiometricSettingsAction(
    val kind: Int,
    val target: Any,
    val flag: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        // Each kind casts target to its own type, so a kind paired with a target of another type
        // fails with ClassCastException.
        return when (kind) {
            0 -> Xh_2.a(target as Xh_2, flag)
            1 -> {
                val activity = target as BiometricPermissionActivity
                val intent = biometricSettingsIntent(flag)
                AnalyticsLogger.getInstance()
                AnalyticsLogger.log(
                    "BiometricPermissionActivity",
                    "navigating to biometric settings. action: ${intent.action}"
                )
                activity.permissionLauncher.launch(intent)
                // Unit gives this branch a value, because the when expression is the Any? result.
                Unit
            }
            2 -> {
                val fragment = target as BiometricScreenFragment
                val intent = biometricSettingsIntent(flag)
                fragment.permissionLauncher.launch(intent)
                Unit
            }
            // Room's own pool timeout (its private onTimeout): the public call that raises the
            // same SQLITE_BUSY error.
            else -> throwSQLiteException(5, "Timed out attempting to acquire a ${if (flag) "reader" else "writer"} connection.")
        }
    }

    // Security settings when requested, otherwise the enrollment screen the platform version offers.
    private fun biometricSettingsIntent(openSecuritySettings: Boolean): Intent {
        // A true flag always opens security settings, whatever the platform version.
        if (openSecuritySettings) {
            return Intent("android.settings.SECURITY_SETTINGS")
        }
        val sdk = Build.VERSION.SDK_INT
        // For example, SDK 29 with brand "HUAWEI" gets the explicit fingerprint settings
        // component, SDK 29 on another brand gets FINGERPRINT_ENROLL, and SDK 27 falls back to
        // security settings.
        return if (sdk >= 30) {
            Intent("android.settings.BIOMETRIC_ENROLL")
        } else if (sdk >= 28) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so a Turkish
            // dotted or dotless i cannot break the match.
            if (Build.BRAND.lowercase(Locale.ROOT) == "huawei") {
                val intent = Intent()
                intent.setComponent(
                    ComponentName(
                        "com.android.settings",
                        "com.android.settings.fingerprint.FingerprintSettingsActivity"
                    )
                )
                intent.setAction("android.intent.action.VIEW")
                intent
            } else {
                Intent("android.settings.FINGERPRINT_ENROLL")
            }
        } else {
            Intent("android.settings.SECURITY_SETTINGS")
        }
    }
}
