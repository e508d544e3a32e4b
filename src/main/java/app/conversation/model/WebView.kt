/*
 * Button source tagged "webview" and built with ActionType.WEBVIEW; only metadata has a default,
 * an empty map, though it also accepts null.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("webview")
data class WebView(
    val id: String,
    val metadata: Map<String, String>? = emptyMap(),
    val text: String?,
    val uri: String?,
    val fallback: String?,
    val default: Boolean,
    val openOnReceive: Boolean,
    val size: MessageActionSize,
    val sourceType: SourceType
) : ButtonSource(ActionType.WEBVIEW) {
    /**
     * The title is the id, not the text.
     */
    override fun title(): String = id
}
