/*
 * Stores ad-related flags and first-install timestamps in a private SharedPreferences file, and
 * exposes each one as a Kotlin property whose getter and setter go through the generic get and put
 * helpers. The helpers pick the typed SharedPreferences call from the runtime type of the value,
 * so each key must always be read with the same type it was written with. A missing key yields the
 * property's default: true for isAdSupportDevice, false for the other flags and 0 for both
 * timestamps.
 */
package tr.com.sytavex.common.applock_common.datamanager

import android.content.Context
import android.content.SharedPreferences

class AdsDataManager(val context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, AdsDataManager.MODE)

    /**
     * The type of defaultValue chooses the accessor; for example, get(key, 0L) calls getLong. Any
     * type other than Boolean, Int, Long or String returns defaultValue without reading storage.
     */
    private fun <T> get(key: String, defaultValue: T): T {
        return when (defaultValue) {
            is Boolean -> (preferences.getBoolean(key, defaultValue) as T)
            is Int -> (preferences.getInt(key, defaultValue) as T)
            is Long -> (preferences.getLong(key, defaultValue) as T)
            is String -> (preferences.getString(key, defaultValue)!! as T)
            else -> defaultValue
        }
    }

    /**
     * Values of any other type are not written, but the editor is still applied.
     */
    private fun <T> put(key: String, value: T) {
        val editor = preferences.edit()

        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read straight after a set sees the new value.
        editor.apply()
    }

    var isAdSupportDevice: Boolean
        get() = get(IS_AD_SUPPORT_DEVICE, true)
        set(value) = put(IS_AD_SUPPORT_DEVICE, value)

    /**
     * Returns the same value as the isAdSupportDevice property, whose default is true when nothing
     * is stored.
     */
    fun getIsAdSupportDevice(): Boolean = isAdSupportDevice

    var isNewUserForDay0Day1: Boolean
        get() = get(IS_NEW_USER_FOR_DAY0_DAY1, false)
        set(value) = put(IS_NEW_USER_FOR_DAY0_DAY1, value)

    var isAd48HoursPassed: Boolean
        get() = get(IS_AD_48_HOUR_PASSED, false)
        set(value) = put(IS_AD_48_HOUR_PASSED, value)

    var isAd192HoursPassed: Boolean
        get() = get(IS_AD_192_HOUR_PASSED, false)
        set(value) = put(IS_AD_192_HOUR_PASSED, value)

    /**
     * A value of 0 means no install time has been stored under FIRST_INSTALL_TIME.
     */
    var firstInstallTimeForDay0Day1Id: Long
        get() = get(FIRST_INSTALL_TIME, 0L)
        set(value) = put(FIRST_INSTALL_TIME, value)

    var firstInstallTimeForOrganicAndPaidUserInterstitialAd: Long
        get() = get(FIRST_INSTALL_TIME_ORGANIC_AND_PAID_INTERSTITIAL, 0L)
        set(value) = put(FIRST_INSTALL_TIME_ORGANIC_AND_PAID_INTERSTITIAL, value)

    companion object {
        const val FILE_NAME = "AdsDataManager"
        const val MODE = Context.MODE_PRIVATE

        const val IS_AD_SUPPORT_DEVICE = "IS_AD_SUPPORT_DEVICE"
        const val IS_NEW_USER_FOR_DAY0_DAY1 = "IS_NEW_USER_FOR_DAY0_DAY1"
        const val IS_AD_48_HOUR_PASSED = "IS_AD_48_HOUR_PASSED"
        const val IS_AD_192_HOUR_PASSED = "IS_AD_192_HOUR_PASSED"

        const val FIRST_INSTALL_TIME = "FIRST_INSTALL_TIME"
        const val FIRST_INSTALL_TIME_ORGANIC_AND_PAID_INTERSTITIAL =
            "FIRST_INSTALL_TIME_ORGANIC_AND_PAID_INTERSTITIAL"
    }

}
