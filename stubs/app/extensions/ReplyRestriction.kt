// Stand-in for the support-chat SDK's reply-restriction check (the SDK is not served): replies are
// never restricted.
package app.extensions

import app.model.Conversation

fun isReplyRestricted(conversation: Conversation): Boolean = false
