package app.conversation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

// Observes the flow while the view lifecycle is at least started
suspend fun lifecycleCollect(fragment: ConversationFragment) {
    val viewLifecycleOwner = fragment.getViewLifecycleOwner()
    // The block is cancelled below STARTED and rerun on returning to it, so the chain is rebuilt
    // each time; this suspends until the lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeFlow(
            fragment
        )
    }
}
