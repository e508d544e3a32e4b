/*
 * Response envelope built with StatusType.FAILED and tagged "failed", carrying a required
 * MessageFailureReason.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failed")
data class Failed(
    val failure: MessageFailureReason
) : ResponseEnvelope(StatusType.FAILED)
