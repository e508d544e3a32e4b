/*
 * Refreshes the reward entry on the lock screen each time it runs. It counts the display, logs the
 * shown key balance, and shows either the banner card or the grid layout according to bannerType.
 * It then writes the balance, picks the chest image and wires the click. Both layouts are inflated
 * lazily once and cached in fragment.rewardButtons, so later runs only toggle visibility. Text,
 * image and listener updates apply to whichever holders already exist, even when the buttons are
 * hidden.
 */
package app.home.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.i0_2
import app.ui.ButtonPlacement
import app.main.dispatch.ClickHandler
import androidx.viewbinding.ViewBindings
import extensions.hide
import holders.ViewModelProviderInstance
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

/** Actualizează butoanele de recompensă (banner sau grilă) de pe ecranul de blocare. */
internal class UpdateRewardUiJob(
    private val fragment: LockScreenOverlayView,
    private val bannerType: ButtonPlacement,
) {
    suspend fun run() {
        // Incremented on every run, but only when the settings manager is present; nothing is
        // counted otherwise.
        fragment.settingsDataManager?.let { dm ->
            dm.rewardButtonDisplayCount++
        }
        val binding = fragment.binding
        // In banner mode the reward banner and the promotions card are hidden before the key
        // banner is shown.
        if (bannerType == ButtonPlacement.BANNER) {
            binding.rewardBanner.hide()
            binding.mcvPromotions.hide()
        }
        // Falls back to 0 keys when the reward manager or its controller is missing; this value
        // drives the log, the label, the chest image and the click action.
        val keys = fragment.rewardManager?.rewardAdController?.getKeyBalance() ?: 0
        fragment.analyticsFacade?.trackEvent(
            AnalyticsEvent.PromotedRewardedKeysShown(keys, "lock screen"),
        )

        val views = fragment.rewardButtons
        // When the buttons are hidden, nothing is inflated or made visible, but the steps after
        // this block still update holders created on earlier runs.
        if (!views.hidden) {
            when (bannerType) {
                ButtonPlacement.BANNER -> {
                    // Only one layout is visible at a time: the grid is made INVISIBLE, which
                    // keeps its space in the layout, before the banner is shown.
                    views.gridHolder?.root?.visibility = View.INVISIBLE
                    // Layout-ul banner-ului se umflă la prima afișare.
                    val holder =
                        views.bannerHolder ?: run {
                            val view = views.inflateBanner.inflate()
                            val card = view as CardView
                            // missingId follows the child being checked, so the exception names
                            // the first required id that is absent from the inflated layout.
                            var missingId = 2131363124
                            val icon = ViewBindings.findChildViewById(view, 2131363124) as ImageView?
                            if (icon != null) {
                                missingId = 2131364150
                                val count = ViewBindings.findChildViewById(view, 2131364150) as TextView?
                                if (count != null) {
                                    missingId = 2131364151
                                    if (ViewBindings.findChildViewById(view, 2131364151) as TextView? != null) {
                                        // Cached so that later runs reuse this holder instead of
                                        // inflating again; first is the card, second the chest
                                        // icon and third the count label, as read further down.
                                        val created = i0_2(card, icon, count, 25)
                                        views.bannerHolder = created
                                        return@run created
                                    }
                                }
                            }
                            val resourceName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                    (holder.first as CardView).visibility = View.VISIBLE
                }

                ButtonPlacement.FAB -> {
                    (views.bannerHolder?.first as CardView?)?.visibility = View.INVISIBLE
                    // Layout-ul grilei se umflă la prima afișare.
                    val holder =
                        views.gridHolder ?: run {
                            val view = views.inflateGrid.inflate()
                            // Same check-then-throw chain as the banner: seven child ids must all
                            // be present, but only the root, the frame, the chest image and the
                            // count label are kept.
                            var missingId = 2131362260
                            if (ViewBindings.findChildViewById(view, 2131362260) as CardView? != null) {
                                missingId = 2131362740
                                val frame = ViewBindings.findChildViewById(view, 2131362740) as FrameLayout?
                                if (frame != null) {
                                    missingId = 2131363125
                                    val chest = ViewBindings.findChildViewById(view, 2131363125) as ImageView?
                                    if (chest != null) {
                                        missingId = 2131363126
                                        if (ViewBindings.findChildViewById(view, 2131363126) as ImageView? != null) {
                                            missingId = 2131363127
                                            if (ViewBindings.findChildViewById(view, 2131363127) as ImageView? != null) {
                                                missingId = 2131363128
                                                if (ViewBindings.findChildViewById(view, 2131363128) as ImageView? != null) {
                                                    missingId = 2131364149
                                                    val count = ViewBindings.findChildViewById(view, 2131364149) as TextView?
                                                    if (count != null) {
                                                        val created =
                                                            ViewModelProviderInstance(
                                                                view as ConstraintLayout,
                                                                frame,
                                                                chest,
                                                                count,
                                                                15,
                                                            )
                                                        views.gridHolder = created
                                                        return@run created
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            val resourceName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                    holder.root.visibility = View.VISIBLE
                }
            }
        }

        val views2 = fragment.rewardButtons
        // Both holders get the same text; with 7 keys, each label shows "7".
        val keysText = keys.toString()
        views2.bannerHolder?.let { (it.third as TextView).text = keysText }
        views2.gridHolder?.let { it.label.text = keysText }

        val views3 = fragment.rewardButtons
        // The threshold defaults to 100 when no controller exists. With 100 keys and chestOpenKeys
        // at 120, the chest is disabled and the banner and grid get two different disabled images.
        // At 120 keys or more, both get the same enabled image.
        val chestEnabled = keys >= (fragment.rewardManager?.rewardAdController?.chestOpenKeys ?: 100)
        val img = if (chestEnabled) 2131231843 else 2131232246
        val chestRes = if (chestEnabled) 2131231843 else 2131231947
        views3.bannerHolder?.let { (it.second as ImageView).setImageResource(img) }
        views3.gridHolder?.let { it.image.setImageResource(chestRes) }

        val views4 = fragment.rewardButtons
        // One listener serves both layouts and captures keys as of this run, so the click event
        // logs the balance from the last refresh rather than a live value.
        val click = ClickHandler(ClickableAction(fragment, keys, 0), 15)
        (views4.bannerHolder?.first as CardView?)?.setOnClickListener(click)
        views4.gridHolder?.root?.setOnClickListener(click)
    }
}
