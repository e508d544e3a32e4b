/*
 * Creates a ConversationPresenter from the fragment's fields and view model, stores it on the
 * fragment, and launches coroutines that attach it and collect view model events. startLifecycle
 * repeats this on every STARTED, so each start builds a new presenter.
 */
package app.conversation2

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.messaging.conversation.ConversationScreenRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

suspend fun setupConversation(scope: CoroutineScope, fragment: ConversationFragment) {
    val viewModel: ConversationViewModel? = fragment.j
    if (viewModel != null) {
        val view = fragment.conversationView
        val callback = fragment.t.value
        val lifecycleScope = fragment.lifecycleScope
        ConversationScreenRegistry

        fragment.o = ConversationPresenter(
            view,
            fragment.C,
            fragment.D,
            fragment.A,
            fragment.x_3,
            fragment.y,
            callback,
            lifecycleScope,
            viewModel,
            fragment.messagingSettings,
            fragment.z,
            fragment.permissionRequester,
            fragment.attachmentIntentLauncher,
        )

        // This is launched after o is assigned, because observeSettings reads the presenter from
        // there.
        scope.launch { observeSettings(fragment) }
        scope.launch { collectViewState(fragment) }
    }
    // This check runs even without a view model; on API 33 and above the notification permission
    // is passed to the activity's s.
    if (Build.VERSION.SDK_INT >= 33) {
        (fragment.permissionRequester as MessagingActivity).s(
            "android.permission.POST_NOTIFICATIONS",
            null
        )
    }
}
