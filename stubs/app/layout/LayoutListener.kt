// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A layout listener; kind picks the original listener.
package app.layout

import android.view.ViewTreeObserver

class LayoutListener(val owner: Any?, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {}
}
