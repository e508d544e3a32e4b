package navigation

import android.app.Activity
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity
import com.jallania.applockpro.features.reward.ui.info.RewardInfoActivity
import ui.conversationextension.ConversationExtensionEvent
import dorvenex.GuideArticleViewerEvent
import timber.log.Timber
import app.reward.source.EntrySource
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

/**
 * Back-press callback shared by several screens. kind picks the branch, and target is cast to the
 * type that branch expects, so a mismatched pair throws ClassCastException on the first back
 * press.
 */
class BackPressCallback private constructor(
    val kind: Int,
    val target: Any,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    /**
     * Any kind outside 0 to 7 falls through to the reward-info branch.
     */
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                // Forward to the associated NavController
                (target as NavController).popBackStack()
            }
            // Disabling before the handler runs means later back presses skip this callback, even
            // if the handler does not leave the screen.
            1 -> {
                // 1. Disable the callback.
                isEnabled = false
                // conversationId is null when any link in the state chain is null; the handler is
                // invoked with it regardless.
                val fragment = target as ConversationFragment
                // 2. Get the handler from the Fragment.
                val actionHandler = fragment.C
                // 3. Read the Fragment's state to get the conversation ID.
                val conversationId =
                    fragment
                        .j
                        ?.stateFlow
                        ?.value
                        ?.conversation
                        ?.id
                // 4. Invoke the handler with the conversation ID.
                actionHandler.invoke(conversationId)
            }
            2 -> {
                // 1. Get the ViewModel from the fragment instance.
                val viewModel = (target as ConversationExtensionBottomSheetFragment).conversationExtensionViewModel

                // 2. Inform the ViewModel that the back press happened.
                viewModel.dispatch(ConversationExtensionEvent.BackPressed)
            }
            3 -> {
                val logger = Timber.Forest
                logger.tag("FingerPrintActivity")
                logger.d("OnBAcKPressed")
                val activity = target as FingerPrintActivity

                // This removes the task as well, so the screen does not stay in recents.
                activity.finishAndRemoveTask()
                // From API 34 the exit transition is switched off through overrideActivityTransition; below
                // that, overridePendingTransition(0, 0) suppresses the animation.
                if (Build.VERSION.SDK_INT >= 34) {
                    activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
                } else {
                    activity.overridePendingTransition(0, 0)
                }
            }
            4 -> {
                // 1. Get the ViewModel from the fragment instance.
                val viewModel = (target as GuideArticleViewerBottomSheetFragment).guideArticleViewerViewModel

                // 2. Inform the ViewModel that the back press happened.
                viewModel.handleEvent(GuideArticleViewerEvent.BackPressed)
            }
            5 -> {
                // 1. If a reset was requested, dispatch the reset event.
                val fragment = target as ConversationListFragment
                // The reset event is sent only when h is set; the activity is finished in both
                // cases.
                if (fragment.h) {
                    fragment.conversationsListScreenViewModel.eventDispatcher.sendConversationReset()
                }

                // 2. Disable the callback and finish the hosting activity.
                isEnabled = false
                // A detached fragment has no activity, so nothing finishes, but the callback stays
                // disabled.
                fragment.activity?.finish()
            }
            6 -> {
                PreventDismissHelper.mainPreventDismissSetTrue()
                (target as ZalveTroActivity).finish()
            }
            // The lambda receives this callback so it can change isEnabled itself.
            7 -> {
                (target as Function1<BackPressCallback, Unit>).invoke(this)
            }
            else -> {
                // 1. Get the intent and read the original source String.
                val activity = target as RewardInfoActivity
                // valueOf throws IllegalArgumentException for a string that is not a constant
                // name; a missing extra becomes EntrySource.None.
                val sourceString = activity.getIntent().getStringExtra("reward_info_source")

                // 2. Convert the String back into the EntrySource enum.
                val source = sourceString?.let { EntrySource.valueOf(it) } ?: EntrySource.None

                // 3. Hand the activity over together with the source.
                EntrySource.launch(activity, source)
            }
        }
    }

    constructor(target: Any, kind: Int) : this(kind = kind, target = target, enabled = true)

    /**
     * Starts disabled and handles nothing until isEnabled is set to true.
     */
    constructor(target: NavController) : this(kind = 0, target = target, enabled = false)

    /**
     * Kind 7, with the caller choosing the initial enabled state.
     */
    constructor(enabled: Boolean, target: Function1<BackPressCallback, Unit>) : this(7, target, enabled)
}
