/*
 * Acts as one callback whose behavior is picked by index. Index 0 forwards a String to view.r.d.
 * Indexes 1 to 3 each take a loading, header or retry-error rendering and return a rebuilt copy
 * whose colors and texts come from view.r.i and string resources. Any other index handles a
 * HeaderAction. The header branch routes its events back into a new instance with index 4, so
 * header clicks end in the fallback branch. Each branch casts its argument unchecked, so a value
 * of the wrong type throws ClassCastException.
 */
package app.conversation

import app.builder.ResetCallback
import app.header.HeaderAction
import app.header.HeaderRendering
import app.header.HeaderState
import app.interceptor.FragmentInterceptor
import app.loading.LoadingRendering
import app.loading.LoadingState
import app.retry.RetryErrorRendering
import app.retry.RetryErrorState
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import com.jallania.applockpro.R

internal class ConversationExtensionCallbacks(private val view: ConversationExtensionView, private val index: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (index) {
            0 -> {
                val it = p1 as String
                view.r.d.invoke(it)
                Unit
            }
            1 -> {
                val loadingRendering = p1 as LoadingRendering
                ConversationExtensionView.B
                val builder = ResetCallback(3)
                builder.value = loadingRendering.state
                builder.value as LoadingState
                ConversationExtensionView.B
                // Overwrites the state copied from the incoming rendering, so the result always
                // shows loading as true with view.r.i's indicatorColor; of the incoming state,
                // only its type is checked.
                builder.value = LoadingState(true, view.r.i.indicatorColor)
                LoadingRendering(builder)
            }
            2 -> {
                val rendering = p1 as HeaderRendering
                ConversationExtensionView.B
                val builder = FragmentInterceptor(4)
                builder.callback = rendering.onHeaderEvent
                val headerState = rendering.state
                builder.state = headerState
                val state = view.r.i
                // Every header field comes from view.r.i except accentColor, which is kept from
                // the incoming rendering's state.
                builder.state = HeaderState(
                    state.backgroundColor,
                    state.buttonBackgroundColor,
                    state.iconColor,
                    headerState.accentColor,
                    state.showBackButton,
                    state.title,
                    state.textColor,
                )
                // Replaces the callback copied at the top of this branch; index 4 falls into the
                // else branch, which maps back and close clicks onto view.r.b and view.r.h.
                builder.callback = ConversationExtensionCallbacks(view, 4)

                HeaderRendering(builder)
            }
            3 -> {
                val rendering = p1 as RetryErrorRendering
                ConversationExtensionView.B
                val buttonText = view.context.getString(R.string.button_text)
                val builder = rendering.toBuilder()
                builder.d as RetryErrorState
                ConversationExtensionView.B
                val textColor = view.r.i.textColor
                val instructionalText = view.context.getString(R.string.instructional_text)

                // Both color arguments are view.r.i.textColor, and the rendering's own state is
                // discarded.
                builder.d = RetryErrorState.create(view.r.i.textColor, textColor, buttonText, instructionalText)

                builder.c = ConversationExtensionActions(view, 1)

                RetryErrorRendering(builder)
            }
            else -> {
                val headerEvent = p1 as HeaderAction
                ConversationExtensionView.B

                when (headerEvent) {
                    HeaderAction.BACK_BUTTON_CLICKED -> view.r.b.invoke()
                    HeaderAction.CLOSE_BUTTON_CLICKED -> view.r.h.invoke()
                }

                Unit
            }
        }
    }
}
