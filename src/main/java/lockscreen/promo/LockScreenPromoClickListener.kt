/*
 * Handles the two controls of the lock-screen promo dialog. Both branches work out the same show
 * count for the current day since install, log it with the day, and dismiss the dialog. The
 * non-zero branch also opens the premium screen, using the offer name read from the feature flags.
 */
package lockscreen.promo

import android.view.View
import app.applock.overlay.PromoTracker
import app.streams.PremiumIntentFactory
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

// action 0 dismisses the promo, any other value opens the premium screen
class LockScreenPromoClickListener(
    private val dialog: LockScreenPromoDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                val promoMgr = dialog.promoManager
                val day = promoMgr.daysSinceInstall()
                // Day 1 reads its own counter, other eligible days read the per-day counter, and
                // ineligible days report 0; for example, a click on day 1 after two showings logs
                // shows=2.
                val shows =
                    when {
                        day == 1 -> promoMgr.settingsDataManager.lsPremiumPromoShownCount
                        PromoTracker.isEligibleDay(day) -> promoMgr.settingsDataManager.lsPromoOngoingShowsOnCurrentDay
                        else -> 0
                    }

                dialog.promoManager.analyticsFacade.trackEvent(
                    AnalyticsEvent.LockScreenPromoDismissed(shows, day)
                )
                dialog.dismiss()
            }
            else -> {
                val promoMgr = dialog.promoManager
                val day = promoMgr.daysSinceInstall()
                val shows =
                    when {
                        day == 1 -> promoMgr.settingsDataManager.lsPremiumPromoShownCount
                        PromoTracker.isEligibleDay(day) -> promoMgr.settingsDataManager.lsPromoOngoingShowsOnCurrentDay
                        else -> 0
                    }

                promoMgr.analyticsFacade.trackEvent(
                    AnalyticsEvent.LockScreenPromoClicked(shows, day)
                )
                // The premium screen is started before dismiss, while the dialog's context is
                // still in use.
                dialog.context.startActivity(
                    PremiumIntentFactory.createIntent(
                        dialog.context,
                        HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PREMIUM_FEATURES_OFFER_NAME),
                    )
                )
                dialog.dismiss()
            }
        }
    }

}
