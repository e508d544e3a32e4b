/*
 * Two-argument counterpart of ActionDispatcher. Kind 0 builds a StoreCallback from a store and an
 * optional conversation id. Any other kind sends a postback by launching a PostbackTask on the
 * coordinator's lifecycle scope.
 */
package app.conversation2

import callbacks.StoreCallback
import kotlinx.coroutines.launch
import logging.Logger

class ActionHandlerFactory(
    private val coordinator: ConversationScreenCoordinator,
    private val kind: Int
) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val store = first as ConversationViewModel
                val conversationId = second as String?
                return StoreCallback(conversationId, coordinator, store, 3)
            }
            else -> {
                // Both arguments must be non-null strings, because a null fails the cast.
                val actionId = first as String
                val text = second as String
                Logger.level
                (coordinator.lifecycleScope as androidx.lifecycle.LifecycleCoroutineScope).launch(block = PostbackTask(coordinator, actionId, text))
                return Unit
            }
        }
    }
    
}
