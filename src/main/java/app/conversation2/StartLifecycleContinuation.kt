/*
 * Loads the fragment, then refreshes the view model's theme and runs conversation setup for each
 * STARTED phase of the view lifecycle, inside createdLifecycle's CREATED block. The load job is
 * stored in v before it is joined, so saveUris can wait on the same load.
 */
package app.conversation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.executors2.Checks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

suspend fun startLifecycle(scope: CoroutineScope, fragment: ConversationFragment) {
    val job = scope.launch { loadFragment(fragment) }
    fragment.v = job
    job.join()
    // Returns without theme or setup work unless w is true after loading.
    if (!fragment.w) {
        return
    }
    fragment.j?.let { viewModel ->
        val theme = Checks.createTheme(
            fragment.requireContext(),
            fragment.messagingSettings,
            fragment.userLightColors,
            fragment.userDarkColors
        )
        // The theme is built from the context, settings and the user's light and dark colors, and
        // the state is replaced only when that theme differs.
        if (viewModel.state.value.theme != theme) {
            viewModel.state.update { state ->
                state.copy(
                    theme = theme
                )
            }
        }
    }

    if (fragment.lifecycle.currentState >= Lifecycle.State.CREATED) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            setupConversation(
                this,
                fragment
            )
        }
    }
}
