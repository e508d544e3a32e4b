/*
 * Migrates lock settings stored in older formats into the current SettingsDataManager fields, and
 * can safely run more than once. Each legacy value is converted or decrypted into an
 * AfterRemoveEncrypt field, then the legacy field is blanked, so a later run finds it empty and
 * skips that step. Locked apps are handed to LockedAppsSyncCallback, and values still held in
 * SecurePreferences are read out and removed. When no source yields a password, the install counts
 * as new and showOverlayCountBanner takes its count from the harness feature flags.
 */
package app.config

import app.secure.SecurePreferences
import com.jallania.applockpro.features.apps.data.model.LockedApps
import coroutine.state.LockedAppsSyncCallback
import crypto.LegacyCipher
import app.analytics.AnalyticsLogger
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

class SettingsMigrator(
    private val settingsDataManager: SettingsDataManager,
    private val storage: SecurePreferences,
    private val lockedAppsSyncCallback: LockedAppsSyncCallback?,
) {
    /**
     * Steps run in a fixed order: the combined type-and-password string first, then the older
     * encrypted fields. The secure-storage reads run only when no earlier step filled their target
     * field.
     */
    suspend fun migrateFromOldVersions() {
        if (settingsDataManager.appLockScreenPasswordAndPasswordType.isNotEmpty()) {
            AnalyticsLogger.log("updateFromVersion", "Before 4.0.0")
            settingsDataManager.showOverlayCountBanner = -2
            if (settingsDataManager.appLockScreenPasswordAndPasswordType.isNotEmpty()) {
                val pattern =
                    settingsDataManager.appLockScreenPasswordAndPasswordType
                if (pattern.contains("TYPE_KNOCK")) {
                    // The first 10 characters (the length of TYPE_KNOCK) become passwordType. Each
                    // later digit is shifted down by one, so TYPE_KNOCK243 gives 132, and any
                    // character other than 2, 3 or 4 becomes 0.
                    val lockType = pattern.substring(0, 10)
                    val passwordValue = pattern.substring(10, pattern.length)
                    val buffer = StringBuilder()
                    for (i in passwordValue.indices) {
                        if (passwordValue[i].toString() == "2") {
                            buffer.append("1")
                        } else {
                            if (passwordValue[i].toString() == "3") {
                                buffer.append("2")
                            } else {
                                if (passwordValue[i].toString() == "4") {
                                    buffer.append("3")
                                } else {
                                    buffer.append("0")
                                }
                            }
                        }
                    }
                    settingsDataManager.passwordValueAfterRemoveEncrypt = buffer.toString()
                    settingsDataManager.passwordType = lockType
                    // Blanking the combined field stops the next run from converting it again. A
                    // string that matches none of the three types is left in place.
                    settingsDataManager.appLockScreenPasswordAndPasswordType = ""
                } else if (pattern.contains("TYPE_PATTERN")) {
                    // TYPE_PATTERN is 12 characters long. The rest is read in pairs, each mapping
                    // to one digit, so 0110 gives 13. An unlisted pair, or a trailing single
                    // character when the length is odd, gives 0.
                    val lockType = pattern.substring(0, 12)
                    val passwordValue = pattern.substring(12, pattern.length)
                    val buffer = StringBuilder()
                    passwordValue.chunkedSequence(2).forEach {
                        val digit =
                            when (it) {
                                "01" -> "1"
                                "02" -> "2"
                                "10" -> "3"
                                "11" -> "4"
                                "12" -> "5"
                                "20" -> "6"
                                "21" -> "7"
                                "22" -> "8"
                                else -> "0"
                            }
                        buffer.append(digit)
                    }
                    settingsDataManager.passwordValueAfterRemoveEncrypt = buffer.toString()
                    settingsDataManager.passwordType = lockType
                    settingsDataManager.appLockScreenPasswordAndPasswordType = ""
                } else if (pattern.contains("TYPE_PIN")) {
                    // TYPE_PIN is 8 characters long, and the digits after it are kept unchanged.
                    val lockType = pattern.substring(0, 8)
                    val passwordValue = pattern.substring(8, pattern.length)
                    settingsDataManager.passwordValueAfterRemoveEncrypt = passwordValue
                    settingsDataManager.passwordType = lockType
                    settingsDataManager.appLockScreenPasswordAndPasswordType = ""
                }
            }
        }

        // Runs only while the stored array has entries; syncLockedApps empties it afterwards.
        if (settingsDataManager.getLockedApps.isNotEmpty()) {
            syncLockedApps()
        }

        if (settingsDataManager.isSpyCameraOld.isNotEmpty()) {
            // Only the exact value ACTIVE maps to true. Any other non-empty value maps to false
            // before the old field is blanked.
            settingsDataManager.isSpyCamera =
                if (settingsDataManager.isSpyCameraOld == "ACTIVE") true else false
            settingsDataManager.isSpyCameraOld = ""
        }

        if (settingsDataManager.secretAnswerOld.isNotEmpty()) {
            settingsDataManager.secretAnswerAfterRemoveEncrypt = settingsDataManager.secretAnswerOld
            settingsDataManager.secretAnswerOld = ""
        }

        // Decrypts the password kept in the older encrypted format
        if (settingsDataManager.passwordValue.isNotEmpty()) {
            AnalyticsLogger.log("updateFromVersion", "424")
            settingsDataManager.showOverlayCountBanner = -2
            // This overwrites any password already set by the combined-string step above.
            settingsDataManager.passwordValueAfterRemoveEncrypt =
                LegacyCipher(11).decrypt(settingsDataManager.passwordValue)
            settingsDataManager.passwordValue = ""
        }

        // Decrypts the secret answer kept in the older encrypted format
        if (settingsDataManager.secretAnswerNew.isNotEmpty()) {
            settingsDataManager.secretAnswerAfterRemoveEncrypt =
                LegacyCipher(11).decrypt(settingsDataManager.secretAnswerNew)
            settingsDataManager.secretAnswerNew = ""
        }

        // Moves the password out of the secure storage
        if (settingsDataManager.passwordValueAfterRemoveEncrypt.isEmpty()) {
            AnalyticsLogger.log("updateFromVersion", "444 password")
            settingsDataManager.showOverlayCountBanner = -2
            val passwordEncryptedString = "PASSWORD_VALUE_ENCRYPTED"
            // A failed read, or a value that is not a String, lands in the catch. The key is
            // removed in both cases, so the stored copy does not remain.
            try {
                val passwordEncrypt =
                    storage.readSecret(passwordEncryptedString) as String
                settingsDataManager.passwordValueAfterRemoveEncrypt = passwordEncrypt
                storage.clearValue(passwordEncryptedString)
            } catch (e: Exception) {
                storage.clearValue(passwordEncryptedString)
            }
        }

        // Moves the secret answer out of the secure storage
        if (settingsDataManager.secretAnswerAfterRemoveEncrypt.isEmpty()) {
            AnalyticsLogger.log("updateFromVersion", "444 secretAnswer")
            settingsDataManager.showOverlayCountBanner = -2
            val secretAnswerEncryptedString = "SECRET_ANSWER_KEY_ENCRYPTED"
            try {
                val answerEncrypt =
                    storage.readSecret(secretAnswerEncryptedString) as String
                settingsDataManager.secretAnswerAfterRemoveEncrypt = answerEncrypt
                storage.clearValue(secretAnswerEncryptedString)
            } catch (e: Exception) {
                storage.clearValue(secretAnswerEncryptedString)
            }
        }

        // checkList su New User khi cai moi hoac hom ban nay install lai
        if (
            settingsDataManager.passwordValue.isEmpty() &&
            settingsDataManager.appLockScreenPasswordAndPasswordType.isEmpty() &&
            settingsDataManager.passwordValueAfterRemoveEncrypt.isEmpty()
        ) {
            // Replaces the -2 written by the migration branches with the adsCount of
            // FF_ADS_AND_RATE_US_COUNT.
            settingsDataManager.showOverlayCountBanner =
                HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_ADS_AND_RATE_US_COUNT).adsCount
            AnalyticsLogger.log("updateFromVersion", "New User:3.2.0")
        }
    }

    /**
     * Wraps each stored entry in LockedApps and passes the list to the callback if one was given.
     * It then empties the stored array whether or not a callback was set.
     */
    suspend fun syncLockedApps() {
        val listItems = arrayListOf<LockedApps>()
        for (item in settingsDataManager.getLockedApps) {
            listItems.add(LockedApps(item))
        }
        lockedAppsSyncCallback?.saveLockedApps(listItems)
        settingsDataManager.getLockedApps = emptyArray()
    }
}
