/*
 * Handles the results the shortcut offer screen gets back, and the mode chooses the handling. Mode
 * 0 sets up the offer from customer info. Mode 1 closes the offer from the confirm dialog. Mode 2
 * reacts to a purchase result, mode 3 reports a purchase error, and any other mode reports a
 * restore result. Each mode casts its argument to the type it expects, so a wrong argument type
 * throws ClassCastException. Mode 0 does the setup: it stores the time the offer was first shown,
 * starts the countdown, wires the buttons to ShortcutOfferClickListener, requests offerings and
 * observes the presenter state.
 */
package app.offer.shortcut

import android.content.pm.ShortcutManager
import android.os.Build
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dialog.ConfirmDialog
import app.dispatch11.DispatchFunction
import extensions.hide
import extensions.show
import tr.com.sytavex.common.extension.shortToast
import app.permission.biometric.DelegatingObserver
import app.preferences.OfferPreferences
import app.settings2.CallbackDispatcher
import app.settings2.DispatchFunction1
import com.jallania.applockpro.R
import com.jallania.applockpro.features.offer.activity.ShortCutOfferActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.view.animation.AppLockAnimationView

internal class ShortcutOfferCallback(private val activity: ShortCutOfferActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                val p1 = p1 as CustomerInfo
                // Only users with no active subscription see the offer, and subscribed users go
                // straight to the premium path.
                if (p1.activeSubscriptions.isEmpty()) {
                    (activity.binding.firstStyle as ConstraintLayout).hide()
                    (activity.binding.footerView as ConstraintLayout).show()
                    (activity.binding.thirdStyle as AppLockAnimationView).play()
                    activity.offerpref = OfferPreferences(activity, 1)
                    // Writes the first-shown time only once, so reopening the screen keeps the
                    // same deadline instead of restarting it.
                    if (activity.offerpref.preferences.getLong("timestamp", 0L) == 0L) {
                        activity.offerpref.preferences.edit().putLong("timestamp", System.currentTimeMillis()).apply()
                    }
                    activity.binding.tertiaryView.setOnClickListener(ShortcutOfferClickListener(activity, 0))
                    activity.binding.secondaryView.setOnClickListener(ShortcutOfferClickListener(activity, 1))
                    activity.binding.thirdEnd.setOnClickListener(ShortcutOfferClickListener(activity, 2))
                    // The offer stays open for 15 minutes after it was first shown
                    val currentTimeMillis = if (activity.offerpref.preferences.getLong("timestamp", 0L) == 0L) 900000L else (activity.offerpref.preferences.getLong("timestamp", 0L) + 900000) - System.currentTimeMillis()
                    OfferCountDownTimer(currentTimeMillis, activity.findViewById<TextView>(R.id.timer_end), activity, 1000).start()
                    val offerPresenter = activity.offerPresenter
                    if (Purchases.isConfigured) {
                        // Offerings are requested only when the purchases SDK is configured;
                        // otherwise the request is skipped without notice.
                        Purchases.sharedInstance.getOfferingsWith(DispatchFunction1(24)::invoke, CallbackDispatcher(offerPresenter, 29)::invoke)
                    }
                    val binding = activity.binding
                    val offerPresenter2 = activity.offerPresenter
                    val owner = activity
                    val bindingUpdater = DispatchFunction(17, binding, owner)
                    // The activity is passed as the lifecycle owner, so binding updates follow the
                    // activity's lifecycle.
                    offerPresenter2.stateHolder.observe(activity, DelegatingObserver(18, bindingUpdater))
                    // Once the 15-minute window has passed, setup ends by disabling the shortcut
                    // and finishing, so an expired offer does not stay open.
                    if ((activity.offerpref.preferences.getLong("timestamp", 0L) + 900000) < System.currentTimeMillis()) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            activity.getSystemService(ShortcutManager::class.java).disableShortcuts(kotlin.collections.listOf<String>("shortcut-id"))
                        }
                        activity.finish()
                    }
                } else {
                    activity.onPremiumActivated()
                }
            }
            1 -> {
                val p1 = p1 as ConfirmDialog
                // Dismisses the dialog, disables the shortcut so the offer can't be opened from it
                // again, logs the close and finishes.
                activity.offerDialog?.dismiss()
                if (Build.VERSION.SDK_INT >= 26) {
                    activity.getSystemService(ShortcutManager::class.java).disableShortcuts(kotlin.collections.listOf<String>("shortcut-id"))
                }
                Analytics.instance().superOfferClosed(activity)
                activity.finish()
            }
            2 -> {
                val p1 = p1 as Boolean
                // A false result changes nothing, and the offer stays on screen.
                if(p1 ){
                    activity.onPremiumActivated()
                    Analytics.instance().purchased(activity, "premium_tab")
                }
            }
            3 -> {
                val p1 = p1 as PurchasesError
                // Shows the SDK error message and clears the loading state that the restore click
                // set.
                activity.shortToast(p1.message)
                activity.setLoading(false)
            }
            else -> {
                val p1 = p1 as Boolean
                // Loading is cleared before the toast whether the restore succeeded or failed.
                activity.setLoading(false)
                if (p1) {
                    activity.shortToast(activity.getString(R.string.restore_success_message))
                } else {
                    activity.shortToast(activity.getString(R.string.restore_error_message))
                }
            }
        }
    }
}
