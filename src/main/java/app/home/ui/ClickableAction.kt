/*
 * Runs one of three actions chosen by kind, with arg read as a key count, a list position or a
 * view id. Kind 0 casts owner to the lock screen overlay, logs the reward click, opens the chest
 * or the info screen, then schedules RewardDismissJob to hide the overlay. Kind 1 smooth-scrolls a
 * message log to position arg, and any other kind looks up a child view.
 */
package app.home.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.reward.source.EntrySource
import app.recycler.CustomSmoothScroller
import com.jallania.applockpro.features.reward.ui.chest.RewardChestActivity
import com.jallania.applockpro.features.reward.ui.info.RewardInfoActivity
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

internal class ClickableAction(
    private val owner: View,
    private val arg: Int,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Returns Unit for kinds 0 and 1, and the found view or null for any other kind; an owner of
     * the wrong type for kind 0 or 1 throws ClassCastException at the cast.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val view = owner as LockScreenOverlayView
                view.analyticsFacade?.trackEvent(AnalyticsEvent.PromotedRewardedKeysClicked(arg, "lock screen"))
                PreventDismissHelper.mainPreventDismiss = false
                val controller = view.rewardManager?.rewardAdController
                // Cufărul se deschide doar când sunt destule chei; altfel se arată ecranul de informații.
                if (controller != null && controller.isChestRewardReady()) {
                    val context = view.context
                    val intent = RewardChestActivity.newIntent(context, EntrySource.OverlayView)
                    // CLEAR_TASK only takes effect together with NEW_TASK, which also lets the
                    // start work when the view's context is not an Activity.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    )
                    view.context.startActivity(intent)
                } else {
                    val context = view.context
                    val intent = RewardInfoActivity.newIntent(context, view.context.getColor(2131100504), EntrySource.OverlayView)
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    )
                    view.context.startActivity(intent)
                }
                // Launched after startActivity; the job waits 400 ms before calling
                // hideAppPackage, so the overlay hides only after the new screen has been
                // requested.
                LockScreenOverlayView.getLifecycleOwnerScope(view).launch { RewardDismissJob(view).run() }
                Unit
            }

            1 -> {
                val view = owner as MessageLogView
                val layoutManager: RecyclerView.LayoutManager? = view.w
                val context = view.r.context
                val scroller: RecyclerView.SmoothScroller = CustomSmoothScroller(context, 1)
                scroller.targetPosition = arg
                layoutManager?.startSmoothScroll(scroller)
                // Set even when the layout manager is null and no scroll starts.
                view.z = true
                Unit
            }

            else -> owner.findViewById<View>(arg)
        }
}
