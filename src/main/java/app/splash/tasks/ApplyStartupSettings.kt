/*
 * Called by startupFlow on the IO dispatcher, it moves a stored fingerprint choice over to
 * biometric and then keeps the offer shortcut in line with premium and offer state. Premium users,
 * or users with a stored offer timestamp, get the shortcut disabled. Everyone else gets it
 * published, but only when SetClassPackage.isApplockPro() holds and the launcher supports pinning.
 */
package app.splash.tasks

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.jallania.applockpro.features.offer.activity.ShortCutOfferActivity
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import tr.com.sytavex.common.utils.SetClassPackage

/**
     * Applies startup settings: moves the fingerprint option over to biometric,
     * refreshes the premium state and the offer shortcut.
     */
internal suspend fun SplashActivity.applyStartupSettings() {
    // Replace the fingerprint option with biometric
    if (settingsDataManager.isFingerprint) {
        // Biometric is set before fingerprint is cleared, and once the flag is false this branch
        // never runs again.
        settingsDataManager.isBiometric = true
        settingsDataManager.isFingerprint = false
    }

    // Update and check premium status
    premiumManager.updatePremiumTab()
    val isPremium = premiumManager.getPremium()
    // A missing key returns 0L, which counts as "no offer stored".
    val offerTimestamp =
        applicationContext
            .getSharedPreferences("offer_preferences", Context.MODE_PRIVATE)
            .getLong("timestamp", 0L)
    // If user is premium or an offer timestamp is stored, disable the offer shortcut
    if (isPremium || offerTimestamp != 0L) {
        val context = applicationContext
        // The shortcut calls are only made on API 26 and above, so older devices skip the shortcut
        // step.
        if (Build.VERSION.SDK_INT >= 26) {
            // The ID must match the one passed to ShortcutInfo.Builder below, or the published
            // shortcut stays enabled.
            context.getSystemService(ShortcutManager::class.java).disableShortcuts(listOf("shortcut-id"))
        }
    } else {
        val context = applicationContext
        if (SetClassPackage.isApplockPro() && Build.VERSION.SDK_INT >= 26) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            // If pinning is unsupported, no shortcut is added and nothing else happens.
            if (shortcutManager.isRequestPinShortcutSupported) {
                val intent = Intent(context, ShortCutOfferActivity::class.java)
                intent.action = "android.intent.action.VIEW"
                val shortcut =
                    ShortcutInfo
                        .Builder(context, "shortcut-id")
                        .setShortLabel(context.getString(2132018930))
                        .setLongLabel(context.getString(2132018930))
                        .setIcon(Icon.createWithResource(context, 2131231539))
                        .setIntent(intent)
                        .build()
                shortcutManager.addDynamicShortcuts(listOf(shortcut))
            }
        }
    }
}
