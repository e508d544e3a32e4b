/*
 * Serializable "sent" envelope with SENT status; its id defaults to "SENT".
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sent")
data class SentBlock(
    val id : String = "SENT"
) :ResponseEnvelope(StatusType.SENT)
