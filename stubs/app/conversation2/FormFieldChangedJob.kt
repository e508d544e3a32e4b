// Stand-in for the support-chat SDK's job that stores a changed form field (the SDK is not served):
// viewModel is the conversation screen's ConversationViewModel; no form is ever stored remotely.
package app.conversation2

import kotlinx.coroutines.CoroutineScope
import zendesk.ui.android.conversation.form.DisplayedField

class FormFieldChangedJob(
    val viewModel: Any,
    val field: DisplayedField,
    val conversationId: String,
    val formId: String,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
