/*
 * Response envelope built with StatusType.DOWNLOADING and tagged "downloading"; its id defaults to
 * "DOWNLOADING".
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("downloading")
data class Downloading(
    val id: String = "DOWNLOADING"
) : ResponseEnvelope(StatusType.DOWNLOADING)
