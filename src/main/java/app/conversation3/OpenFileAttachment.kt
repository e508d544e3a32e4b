/*
 * Immutable ConversationBase event pairing a File with its conversation identifier.
 */
package app.conversation3

import java.io.File

data class OpenFileAttachment internal constructor(
    val file: File,
    val conversationId : String
) : ConversationBase()
