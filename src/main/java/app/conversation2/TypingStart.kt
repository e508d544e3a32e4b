/*
 * Typing action that ConversationFlowCollector turns into a TYPING_START activity event.
 */
package app.conversation2

import app.typing.TypingIndicatorAction

data class TypingStart(val conversationId: String) : TypingIndicatorAction()
