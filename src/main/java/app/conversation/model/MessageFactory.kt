/*
 * Builds a new pending user Message around a given component, stamping it with fresh random ids
 * and the current time.
 */
package app.conversation.model

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

object MessageFactory {
    fun createMessage(
        component: ComponentBase,
        metadata: Map<String, Any?> = emptyMap(),
        quotedId: String? = null
    ): Message {
        val timestamp = Date()
        val id = UUID.randomUUID().toString()
        // One random id serves as both id and clientMessageId, the author gets a separate random
        // id on each call, and timestamp keeps only whole seconds, so 1500 ms becomes 1.0.
        return Message(
            id = id,
            author = Author(
                id = UUID.randomUUID().toString(),
                type = AuthorType.USER,
                emptyList(),
                "",
                null
            ),
            status = Pending(),
            createdAt = timestamp,
            updatedAt = timestamp,
            timestamp = TimeUnit.MILLISECONDS.toSeconds(timestamp.time).toDouble(),
            component = component,
            metadata = metadata,
            null,
            clientMessageId = id,
            quotedId = quotedId,
        )
    }
}
