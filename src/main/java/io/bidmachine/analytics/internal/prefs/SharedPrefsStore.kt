/*
 * Stores string settings in an Android SharedPreferences file, passing both key and value through
 * Crypto before writing and reversing it on read. Lookups only find an entry if Crypto.encrypt
 * gives the same output for the same key on every call.
 */
package io.bidmachine.analytics.internal.prefs

import android.content.Context
import android.content.SharedPreferences
import io.bidmachine.analytics.internal.registry.Crypto
import sharedprefs.readString
import sharedprefs.writeString

class SharedPrefsStore private constructor(
    private val prefs: SharedPreferences
) : PreferenceStore {

    /**
     * Opens the named preferences file, private by default, and hands it to the primary
     * constructor.
     */
    constructor(
        context: Context,
        name: String = "BidMachinePrefExt",
        mode: Int = Context.MODE_PRIVATE
    ) : this(context.getSharedPreferences(name, mode))

    // Keys and values are stored encoded; a value that cannot be decoded yields the default.
    override fun get(key: String, default: String?): String? {
        // Null is the read default here, so a missing entry falls through to the caller's default.
        return readString(prefs, encrypt(key), null)
            ?.let { decrypt(it) }
            ?: default
    }

    override fun put(key: String, value: String?) {
        writeString(
            prefs,
            encrypt(key),
            value?.let { encrypt(it) }
        )
    }

    private fun encrypt(value: String): String = Crypto.encrypt(value)

    /**
     * Any exception thrown by Crypto.decrypt becomes null, which get then treats as a missing
     * entry.
     */
    private fun decrypt(value: String): String? =
        runCatching { Crypto.decrypt(value) }.getOrNull()
}
