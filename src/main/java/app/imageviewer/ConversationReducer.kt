/*
 * Adapts the conversation header to the image viewer. ImageViewerView passes its type-0 instance
 * to the header on every render. That branch rebuilds the header rendering from its current state,
 * recolours it through a type-1 reducer, and swaps in a back handler that calls the viewer's own
 * back callback.
 */
package app.imageviewer

import conversation.model.ConversationHeaderRendering
import conversation.model.ConversationHeaderState

/**
 * Type 0 rebuilds the header rendering for the image viewer; any other type
 * copies the viewer's toolbar and status bar colors into the header state.
 */
class ConversationReducer(val view: ImageViewerView, val type: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                val conversationHeaderRendering = input as ConversationHeaderRendering
                val builder = ConversationHeaderRendering.Builder()
                builder.onBackButtonClicked = conversationHeaderRendering.onBackButtonClicked
                val state = conversationHeaderRendering.state
                builder.state = state
                // The raw state set above is replaced here by its recoloured copy.
                builder.state = ConversationReducer(view, 1).invoke(state) as ConversationHeaderState
                // Any incoming back handler is replaced by one that reads the viewer's rendering
                // when clicked.
                builder.onBackButtonClicked = ActionDispatcher(view, 0) as () -> Unit
                return ConversationHeaderRendering(builder)
            }
            else -> {
                val state = input as ConversationHeaderState
                // Colours are read from the viewer's current rendering, so null toolbar or status
                // bar colours are copied as null.
                val imageViewerState = view.rendering.state
                return state.copy(
                    backgroundColor = imageViewerState.toolbarColor,
                    statusBarColor = imageViewerState.statusBarColor,
                )
            }
        }
    }
}
