// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A holder of a root view.
package app.binding

import android.view.View

interface RootViewProvider {
    fun getRoot(): View
}
