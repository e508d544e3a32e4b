/*
 * Keeps a rate-us counter and a rate-us flag in a private SharedPreferences file and exposes them
 * as properties. Each setter writes through put and each getter reads through get. The type of the
 * value or default picks the typed SharedPreferences call.
 */
package tr.com.sytavex.grooz.cleaner.core.utils

import android.content.Context
import android.content.SharedPreferences

class CommonDataManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, MODE)

    companion object {
        private const val PREFERENCES_NAME = "CommonDataManager"
        const val IS_RATE_US = "IS_RATE_US"
        const val RATE_US_COUNT = "RATE_US_COUNT"
        const val MODE = Context.MODE_PRIVATE
    }

    /**
     * Reads 0 until a value has been stored.
     */
    var rateUsSetCount
        get() = get(RATE_US_COUNT, 0) as Int
        set(value) {
            put(RATE_US_COUNT, value)
        }

    var isRateUs
        get() = get(IS_RATE_US, false) as Boolean
        set(value) {
            put(IS_RATE_US, value)
        }

    /**
     * Values that are not Boolean, Int, Long or String are written nowhere, yet apply still runs;
     * apply saves asynchronously.
     */
    private fun put(key: String, value: Any?) {
        val prefsEditor: SharedPreferences.Editor? = preferences?.edit()
        when (value) {
            is Boolean -> {
                prefsEditor?.putBoolean(key, value)
            }

            is Int -> {
                prefsEditor?.putInt(key, value)
            }

            is Long -> {
                prefsEditor?.putLong(key, value)
            }

            is String -> {
                prefsEditor?.putString(key, value)
            }
        }
        prefsEditor?.apply()
    }

    /**
     * A key must be read with a default of the same type it was stored with, or SharedPreferences
     * throws ClassCastException.
     */
    private operator fun get(key: String, defaultValue: Any?): Any? {
        return when (defaultValue) {
            is Boolean -> preferences?.getBoolean(key, defaultValue)
            is Int -> preferences?.getInt(key, defaultValue)
            is Long -> preferences?.getLong(key, defaultValue)
            is String -> preferences?.getString(key, defaultValue)!!
            else -> defaultValue
        }
    }
}
