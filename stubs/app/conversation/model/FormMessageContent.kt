// Stand-in for the support-chat SDK's form-response content (the SDK is not served): the filled
// form fields a user sends back, and the form message they answer.
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("formResponse")
data class FormMessageContent(
    val items: List<ValueSource>,
    val postback: String? = null,
) : ComponentBase(MessageType.FORM_RESPONSE)
