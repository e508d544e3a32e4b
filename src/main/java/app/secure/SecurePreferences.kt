/*
 * Holds string values in encrypted shared preferences named secret_shared_prefs, which are built
 * when the object is constructed. When building them fails, the stored master key and the
 * preferences file are deleted and the build is retried once. If that retry also fails, an
 * unencrypted file with the same name is used instead. Reads return an empty string for missing
 * keys, and clearing writes an empty string rather than removing the key.
 */
package app.secure

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.KeyStore

class SecurePreferences(val context: Context) {

    private lateinit var sharedPreferences: SharedPreferences

    init {
        setUp()
    }

    private fun setUp() {
        try {
            initEncryptedPrefs()
        } catch (e: Exception) {
            try {
                // fall back to plain preferences when the encrypted ones cannot be rebuilt
                if (runCatching { recover() }.exceptionOrNull() != null) {
                    sharedPreferences = context.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE)
                }
            } catch (e: Exception) {
                sharedPreferences = context.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE)
            }
        }
    }

    private fun recover() {
        try {
            // Any failure while removing the key is ignored, so deleting the file and rebuilding
            // still happen.
            KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                deleteEntry("_androidx_security_master_key_")  // remove the master key
            }
        } catch (e: Throwable) {}

        context.deleteSharedPreferences("secret_shared_prefs")  // remove encrypted shared prefs
        initEncryptedPrefs()  // start from a clean state
    }

    @Synchronized
    private fun initEncryptedPrefs() {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        sharedPreferences = EncryptedSharedPreferences.create(
            context, "secret_shared_prefs", masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    fun readSecret(key: String): Any = sharedPreferences.getString(key, "")!!

    fun clearValue(key: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, "")
        // apply writes asynchronously, so the empty value is visible to readers of this instance
        // at once but may reach disk later.
        editor.apply()
    }
}
