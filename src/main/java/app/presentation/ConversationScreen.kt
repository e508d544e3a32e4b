/*
 * Event carrying a conversation id, which UiEventCollector passes to the fragment's k.
 */
package app.presentation

internal data class ConversationScreen(val conversationId: String) : ConversationsEvent
