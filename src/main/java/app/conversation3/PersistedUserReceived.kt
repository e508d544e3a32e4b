/*
 * ConversationBase event wrapping a single Conversation value in its user field.
 */
package app.conversation3

import app.conversation.model.Conversation

data class PersistedUserReceived internal constructor(val user : Conversation) : ConversationBase()
