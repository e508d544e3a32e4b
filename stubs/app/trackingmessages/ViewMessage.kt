// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A log message about a view; kind picks the original message.
package app.trackingmessages

import android.view.View

class ViewMessage(val view: View, val kind: Int)
