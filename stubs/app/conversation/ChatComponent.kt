// Stand-in for an internal component of the support-chat SDK (the SDK is not served), with only what
// app.premium.shortcut.LambdaDispatcher (type 13) uses: the provider of the scope the component's
// work runs in, and the listeners each conversation action is handed to.
package app.conversation

import conversation.ConversationAction
import javax.inject.Provider

class ChatComponent(val scopeProvider: Provider<*>) {
    val actionListeners = mutableListOf<(ConversationAction) -> Unit>()
}

/** Hands the action to each listener of the component, in the order they were added. */
suspend fun handleConversationAction(component: ChatComponent, action: ConversationAction) {
    component.actionListeners.toList().forEach { it(action) }
}
