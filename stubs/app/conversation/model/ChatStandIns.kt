// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): the composer's
// file (X0_2) and text (a1_2) inputs with the metadata each sends; as message contents, d is the
// image caption (X0_2) or the text (a1_2) the message list announces.
package app.conversation.model

import kotlinx.coroutines.flow.MutableStateFlow

/** The file input: c its content, m the metadata sent with it. */
class X0_2(val c: String? = null, val m: MutableStateFlow<Map<String, Any>> = MutableStateFlow(emptyMap()), val d: String? = null) {
    /** Whether the input holds no content. */
    fun isBlankContent(): Boolean = c.isNullOrBlank()
}

/** The text input: g the metadata sent with it. */
class a1_2(val g: MutableStateFlow<Map<String, Any>> = MutableStateFlow(emptyMap()), val d: String? = null)
