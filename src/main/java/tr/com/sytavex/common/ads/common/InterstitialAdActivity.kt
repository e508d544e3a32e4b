/*
 * Shows a lock-screen interstitial ad through AdsHolder about 250 ms after each resume. When the
 * ad is hidden, it may launch a post-interstitial paywall, then finishes this activity and those
 * below it with the same affinity and removes the task. The paywall launcher is injected as an
 * Optional, so an empty one skips the paywall entirely. If showing the ad throws, the activity
 * finishes and the failure goes to analytics. AdsHolder's interstitial callbacks are cleared in
 * onDestroy.
 */
package tr.com.sytavex.common.ads.common

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.premium.PaywallLauncher
import tr.com.sytavex.common.premium.PostInterstitialPaywallManager

@AndroidEntryPoint
class InterstitialAdActivity : Hilt_InterstitialAdActivity() {
    companion object {
        const val INTERSTITIAL_AD_ACTIVITY_TAG = "INTERSTITIAL_AD_ACTIVITY_TAG"
        /**
         * Intent extra key for the locked package name. It is read only when a paywall is launched
         * and is passed to markShown, where it may be null if the extra is absent.
         */
        const val EXTRA_LOCKED_PACKAGE = "extra_locked_package"
    }

    @Inject
    lateinit var postInterstitialPaywallManager: PostInterstitialPaywallManager

    /**
     * An empty Optional means no paywall is ever launched after the ad.
     */
    @Inject
    lateinit var paywallLauncher: Optional<PaywallLauncher>

       @Inject
    lateinit var adsHolder: AdsHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("ADS_TAG_INTERSTITIAL")
        Timber.d("INTERSTITIAL AD ACTIVITY - OPENED")

    }


    override fun onPostResume() {
        super.onPostResume()
        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // during the delay. Because this runs on every resume, a show is attempted each time the
        // activity returns.
        lifecycleScope.launch {
            delay(250)
            showInterstitial()
        }
    }

    private fun showInterstitial() {
        try {
            // Only exceptions thrown synchronously by this call are caught here. In onAdHidden the
            // paywall is launched first, while this activity is still alive, and only then is the
            // task closed.
            adsHolder.showLockScreenInterstitial(
                activity = this@InterstitialAdActivity,
                tag = INTERSTITIAL_AD_ACTIVITY_TAG,
                onAdHidden = {
                    maybeShowPostInterstitialPaywall()
                    finishAffinityAndRemoveTasks()
                },
            )
        } catch (e: Exception) {
            finish()
            Analytics.instance().interstitialShowFailed(
                context = this@InterstitialAdActivity,
                error = e.message.toString()
            )
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.d("ERROR......INTERSTITIAL AD ACTIVITY- SHOW INTERSTITIAL")
        }
    }

    /**
     * Any exception is logged and swallowed, so the task-closing step in onAdHidden still runs
     * after a paywall failure.
     */
    private fun maybeShowPostInterstitialPaywall() {
        try {
            val launcher = paywallLauncher.orElse(null)
            if (launcher == null)  {
                return
            }
            if (!postInterstitialPaywallManager.shouldShowAfterInterstitial()) {

                return
            }
            val lockedPackage = intent?.getStringExtra(EXTRA_LOCKED_PACKAGE)

           launcher.launchPostInterstitialPaywall(
                activity = this@InterstitialAdActivity,
                offerName = postInterstitialPaywallManager.offerName(),
                placement = postInterstitialPaywallManager.placement,
            )

            // Reached only when the launch returns without throwing, so a failed launch is never
            // recorded as shown.
            postInterstitialPaywallManager.markShown(lockedPackage)

        } catch (e: Exception) {
            Timber.tag("ADS_TAG_INTERSTITIAL")
            Timber.e(e, "POST-INTERSTITIAL PAYWALL - FAILED")
        }
    }

    private fun finishAffinityAndRemoveTasks() {
        finishAffinity()
        finishAndRemoveTask()
        Timber.tag("ADS_TAG_INTERSTITIAL")
        Timber.d("INTERSTITIAL AD ACTIVITY - FINISH REMOVE TASK")

    }


    override fun onDestroy() {
        super.onDestroy()
        // This also runs on the catch path that calls finish(), so the callbacks are cleared
        // whether or not the ad was shown.
        adsHolder.clearInterstitialCallbacks()

        Timber.tag("ADS_TAG_INTERSTITIAL")
        Timber.d("INTERSTITIAL AD ACTIVITY - ON DESTROY")
    }

}
