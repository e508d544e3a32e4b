package app.conversation2

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

// Waits for the pending job and, for at most two seconds, for the screen object before starting its work
suspend fun launchDelayed(fragment: ConversationFragment) {
    val job = fragment.v
    if (job != null) {
        job.join()
    }

    // On timeout this gives null rather than throwing, so execution goes on and o may still be
    // null.
    withTimeoutOrNull(2000L) {
        waitForView(fragment)
    }

    val messagingFragment = fragment.o
    // If the screen object never appears, the work is skipped.
    if (messagingFragment != null) {
        (messagingFragment.scope as androidx.lifecycle.LifecycleCoroutineScope).launch {
            postProactiveCoroutine(messagingFragment)
        }
    }
}
