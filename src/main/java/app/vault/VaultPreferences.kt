package app.vault

import android.content.Context
import android.content.SharedPreferences

/**
 * The vault's own settings file; the albums screen keeps its interstitial click counter here.
 */
class VaultPreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("vault_preferences", Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor
        get() = sharedPreferences.edit()
}
