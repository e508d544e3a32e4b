// Stand-in for the support-chat SDK's internal effect (the SDK is not served): a conversation was
// refreshed; it may be missing.
package effect

import app.conversation.model.Conversation

class ConversationResult(val conversation: Conversation?)
