// Stand-in for a piece of the support-chat SDK's UI (Zendesk, not served): the typing indicator's
// rendering, made from a builder; it keeps the builder's state.
package typing

import builders.RenderingBuilder

class TypingIndicatorRendering(builder: RenderingBuilder) {
    val state: TypingIndicatorState? = builder.state as TypingIndicatorState?
}
