/*
 * Sends a FileOpenEvent with the file and a MIME type taken from its URI, only when the
 * OpenFileAttachment belongs to the current conversation; other actions are dropped.
 */
package app.conversation2

import android.net.Uri
import app.conversation3.ConversationBase
import app.conversation3.OpenFileAttachment
import app.util2.BaseEncoder
import java.io.File

suspend fun saveAttachment(viewModel: ConversationViewModel, action: ConversationBase) {
    action as OpenFileAttachment
    if (action.conversationId == viewModel.currentConversationId()) {
        val file: File = action.file
        viewModel.eventSink.f(
            FileOpenEvent(file, BaseEncoder.getMimeType(Uri.fromFile(file)))
        )
    }
}
