/*
 * startLifecycle runs this as the job that saveUris later joins.
 */
package app.conversation2

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

suspend fun loadFragment(fragment: ConversationFragment) {
    ConversationFragment.k(fragment)
}
