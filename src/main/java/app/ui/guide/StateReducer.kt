/*
 * Turns a button render model into a new one: copies it to a builder, attaches a ClickHandler for
 * the item, and overwrites text, loading flag, colours and enabled state while keeping every other
 * state field from the input. The input must be a ButtonRenderModel whose builder state is a
 * ButtonViewState, or the casts throw.
 */
package app.ui.guide

import app.functions.UnaryFunction
import app.ui.builder.ButtonRenderBuilder
import app.ui.button.ButtonRenderModel
import app.ui.button.ButtonViewState
import app.ui.click.ClickHandler

class StateReducer(
    val item: ClickableItem,
    val backgroundColor: Int,
    val textColor: Int,
    val isEnabled: Boolean
) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val rendering = p1 as ButtonRenderModel
        val builder: ButtonRenderBuilder = rendering.toBuilder()
        builder.onClick = ClickHandler(item, 1)
        val state = builder.state as ButtonViewState
        builder.state = state.copy(
            text = item.text,
            isLoading = item.isLoading,
            backgroundColor = backgroundColor,
            textColor = textColor,
            isEnabled = isEnabled
        )
        return ButtonRenderModel(builder)
    }
}
