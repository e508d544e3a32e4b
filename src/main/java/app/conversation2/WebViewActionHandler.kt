/*
 * Forwards link clicks from conversation messages to the fragment's o controller and does nothing
 * while it is null. Web view clicks always use WEBVIEW_MESSAGE_ACTION. Other clicks pass on the
 * given action, which may be null, and each click supplies a handler built from its own details.
 */
package app.conversation2

import app.messaging.conversation.MediaCallback
import app.messaging.conversation.ConversationCallback
import app.messaging.screen.ScreenAction
import app.overlay.DisplaySize
import app.overlay.SenderType
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

class WebViewActionHandler(private val fragment: ConversationFragment) : ConversationCallback, MediaCallback {
    override fun onWebViewUriClicked(uri: String, size: DisplaySize, type: SenderType) {
        fragment.o?.handleUri(uri, ScreenAction.WEBVIEW_MESSAGE_ACTION, WebViewAdHandler(type, fragment, size, uri))
    }

    override fun onUriClicked(uri: String, action: ScreenAction?, z: Boolean, sourceType: SenderType) {
        fragment.o?.handleUri(uri, action, WebViewLinkHandler(action, fragment, uri, z, sourceType))
    }
}
