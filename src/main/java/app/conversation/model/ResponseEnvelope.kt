package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message's delivery status. Each subclass passes its own StatusType, written first under
 * "statusType"; ErrorResponseCompanion maps failures to Failed.
 */
@Serializable
sealed class ResponseEnvelope(
    @SerialName("statusType")
    val payload: StatusType,
)
