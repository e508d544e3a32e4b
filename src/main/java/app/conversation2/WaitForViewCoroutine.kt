package app.conversation2

import kotlinx.coroutines.delay
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

// Polls until the fragment's screen object is set
suspend fun waitForView(fragment: ConversationFragment) {
    // There is no time limit here, so callers must bound the wait.
    while (fragment.o == null) {
        delay(10L)
    }
}
