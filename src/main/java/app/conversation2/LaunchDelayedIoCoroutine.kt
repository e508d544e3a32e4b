package app.conversation2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

// Runs the delayed start on the IO dispatcher
suspend fun launchDelayedInBackground(fragment: ConversationFragment) {
    // The caller suspends through the join and the wait, but not through the launched work.
    withContext(Dispatchers.IO) {
        launchDelayed(fragment)
    }
}
