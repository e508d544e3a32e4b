/*
 * Opens the paywall after an interstitial. The intent comes from PremiumIntentFactory with
 * shouldShowInterstitial set to true, and the given activity starts it.
 */
package app.premium2

import android.app.Activity
import android.content.Intent
import app.streams.PremiumIntentFactory
import tr.com.sytavex.common.premium.PaywallLauncher

class PaywallLauncherImpl : PaywallLauncher {

    override fun launchPostInterstitialPaywall(
        activity: Activity,
        source: String?,
        placement: String
    ) {
        val intent = PremiumIntentFactory.createIntent(
            activity = activity,
            source = source,
            placement = placement,
            shouldShowInterstitial = true
        ).apply {
            // NEW_TASK is added to the factory's intent before launch.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
