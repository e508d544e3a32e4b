// Stand-ins for the support-chat SDK's user-action failures (the SDK is not served): why an action
// on the user's conversations was refused.
package app.exception

import app.conversation3.ConversationKitException

class AlreadyLoggedInException(message: String) : ConversationKitException(message, 0)

class BlankMessageException(message: String) : ConversationKitException(message, 0)

class ConversationLimitException(message: String) : ConversationKitException(message, 0)

class ConversationNotFoundException : ConversationKitException("The conversation was not found", 0)

class MessageProcessingException(message: String) : ConversationKitException(message, 0)

class MultiConversationsDisabledException(message: String) : ConversationKitException(message, 0)

class NoPreviousMessagesException(message: String) : ConversationKitException(message, 0)

class ProactiveMessageNotFoundException(message: String) : ConversationKitException(message, 0)
