// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A viewability check built from its configuration.
package app.viewability

import app.callbacks.CheckCallback
import app.viewabilityconfig.ViewabilityConfig

class ViewabilityCheck(val config: ViewabilityConfig, val callback: CheckCallback) {
    fun reset() {}
}
