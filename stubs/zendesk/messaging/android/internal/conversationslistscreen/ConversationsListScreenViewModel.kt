// Stand-in for the support-chat SDK's conversation list state holder (the SDK is not served):
// only its event dispatcher, whose listeners hear of the messaging screen's reset.
package zendesk.messaging.android.internal.conversationslistscreen

import java.util.concurrent.CopyOnWriteArrayList

class ConversationsListScreenViewModel {
    val eventDispatcher = EventDispatcher()

    class EventDispatcher {
        private val resetListeners = CopyOnWriteArrayList<() -> Unit>()

        fun addResetListener(listener: () -> Unit) {
            resetListeners.add(listener)
        }

        /** Tells the listeners that the messaging screen was left with a reset. */
        fun sendConversationReset() {
            resetListeners.forEach { it() }
        }
    }
}
