/*
 * Runs startLifecycle whenever the fragment's view lifecycle is at least CREATED, and cancels it
 * when the lifecycle falls below that.
 */
package app.conversation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

suspend fun createdLifecycle(fragment: ConversationFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        startLifecycle(
            this,
            fragment
        )
    }
}
