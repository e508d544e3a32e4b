package tr.com.sytavex.common.premium

import android.app.Activity

/**
 * Opens the app's paywall from the shared module, which cannot name the app's paywall screen.
 */
interface PaywallLauncher {

    fun launchPostInterstitialPaywall(
        activity: Activity,
        offerName: String?,
        placement: String,
    )
}
