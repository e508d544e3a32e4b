/*
 * Typing action that ConversationFlowCollector turns into a TYPING_STOP activity event.
 */
package app.conversation2

import app.typing.TypingIndicatorAction

data class TypingStop(val conversationId: String) : TypingIndicatorAction()
