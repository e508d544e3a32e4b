/*
 * Attaches the presenter, if setupConversation created one, to its own view model.
 */
package app.conversation2

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

suspend fun observeSettings(fragment: ConversationFragment) {
    val presenter = fragment.o

    if (presenter != null) {
        presenter.attach(presenter.viewModel as ConversationViewModel)
    }
}
