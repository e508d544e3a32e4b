/*
 * Shows a premium promotion as a system overlay window, above other apps' windows. onCreate
 * inflates the layout and checks each required child view, then builds the binding and wires the
 * close and action controls to LockScreenPromoClickListener. It also loads the animated background
 * and counts this showing against the day since install. onBackPressed logs a dismissal using the
 * same counters the listener reads, so logged counts match the recorded showings.
 */
package lockscreen.promo

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.applock.overlay.PromoTracker
import com.bumptech.glide.Glide
import com.jallania.applockpro.R
import databinding.DialogSelectAlertTypeBinding
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.createContextWithNightMode
import androidx.viewbinding.ViewBindings

class LockScreenPromoDialog(
    context: Context,
    settingsDataManager: SettingsDataManager,
    val promoManager: PromoTracker
) : Dialog(context.createContextWithNightMode(settingsDataManager.isDarkModeEnable), R.style.Theme_Dialog_Alert) {

    /**
     * Assigned in onCreate only after all required views are found; reading it earlier throws.
     */
    lateinit var binding: DialogSelectAlertTypeBinding

    override fun onBackPressed() {
        // super cancels the dialog because it is cancelable, and the dismissal is logged
        // afterward.
        super.onBackPressed()
        val promoMgr = promoManager
        val day = promoMgr.daysSinceInstall()
        val shows =
            when {
                day == 1 -> promoManager.settingsDataManager.lsPremiumPromoShownCount
                PromoTracker.isEligibleDay(day) -> promoManager.settingsDataManager.lsPromoOngoingShowsOnCurrentDay
                else -> 0
            }

        promoManager.analyticsFacade.trackEvent(
            AnalyticsEvent.LockScreenPromoDismissed(shows, day)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = window
        window?.let {
            // requestFeature must come before setContentView, which is called later in this
            // method.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // Android O and later require TYPE_APPLICATION_OVERLAY for overlay windows, while
            // older versions use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                it.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            }
        }
        setCancelable(true)
        // Back closes the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false)
        val view = LayoutInflater.from(context).inflate(2131558714, null, false)
        // id of the child view that is checked next, reported if it is missing
        var missingId = 2131362169
        // Each required view is looked up in turn; at the first missing one, control falls through
        // to the throw below, with missingId holding that view's id.
        val closeButton = ViewBindings.findChildViewById<View>(view, 2131362169) as ImageView?
        if (closeButton != null) {
            missingId = 2131362200
            val actionCard = ViewBindings.findChildViewById<View>(view, 2131362200) as CardView?
            if (actionCard != null) {
                missingId = 2131362848
                val promoImage = ViewBindings.findChildViewById<View>(view, 2131362848) as ImageView?
                if (promoImage != null) {
                    missingId = 2131364256
                    if ((ViewBindings.findChildViewById<View>(view, 2131364256) as TextView?) != null) {
                        missingId = 2131364281
                        if ((ViewBindings.findChildViewById<View>(view, 2131364281) as TextView?) != null) {
                            binding = DialogSelectAlertTypeBinding(view as CardView, closeButton, actionCard, promoImage, 14)
                            setContentView(view)

                            (binding.closeButton as ImageView).setOnClickListener(LockScreenPromoClickListener(this, 0))

                            (binding.actionCard as CardView).setOnClickListener(LockScreenPromoClickListener(this, 1))

                            Glide.with(context)
                                .asGif()
                                .load(R.drawable.img_alert_background)
                                .into(binding.promoImage as ImageView)

                            with(promoManager) {
                                // Day 1 bumps its own counter, other eligible days first pass the
                                // day to setPromoDay and then bump the per-day counter, and
                                // ineligible days record nothing. The event logs the count after
                                // the increment, so the third showing on day 1 logs 3.
                                val day = daysSinceInstall()
                                val analytics = analyticsFacade
                                val settings = settingsDataManager
                                when {
                                    day == 1 -> {
                                        settings.run {
                                            lsPremiumPromoShownCount += 1
                                            analytics.trackEvent(
                                                AnalyticsEvent.LockScreenPromoShown(lsPremiumPromoShownCount, day)
                                            )
                                        }
                                    }
                                    PromoTracker.isEligibleDay(day) -> {
                                        setPromoDay(day)
                                        settings.run {
                                            lsPromoOngoingShowsOnCurrentDay += 1
                                            analytics.trackEvent(
                                                AnalyticsEvent.LockScreenPromoShown(lsPromoOngoingShowsOnCurrentDay, day)
                                            )
                                        }
                                    }
                                }
                            }
                            // Returning here skips the throw that is reached when any required
                            // view is missing.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the last recorded id into a readable name for the first view that
        // was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
