package permission

import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.premium.presentation.fragment.PaywallTrialDialog
import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's app-open step: counts this app open and lets the app-open tracker pick the
 * special offer due at this count, shown as the trial paywall (the same dialog a deep link opens).
 * MainActivity.onDestroy clears the callback set here.
 */
class StartupJob(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tracker = activity.appOpenPaywallDisplayController
        tracker.onOfferSelected = { offerType ->
            val fragmentManager = activity.supportFragmentManager
            if (!activity.isFinishing && !activity.isDestroyed && !fragmentManager.isStateSaved) {
                PaywallTrialDialog {}
                    .also {
                        it.offerType = offerType
                        it.show(fragmentManager, offerType.value)
                    }
            }
        }
        tracker.incrementAppOpenCount()
        tracker.checkSpecialOffer()
    }
}
