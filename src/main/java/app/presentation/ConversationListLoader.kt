/*
 * Suspends while passing the fragment to the fragment class's static helper j.
 */
package app.presentation

import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

internal suspend fun ConversationListLoader(fragment: ConversationListFragment) {
    ConversationListFragment.j(fragment)
}
