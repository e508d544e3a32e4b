/*
 * Serializable button source, registered under the name locationRequest and bound to
 * ActionType.LOCATION_REQUEST.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("locationRequest")
data class LocationRequest(
    val id: String,
    val metadata: Map<String, String> = mapOf(),
    val text: String
):ButtonSource(ActionType.LOCATION_REQUEST) {

    /**
     * Gives the id as the title, not the text field.
     */
    override fun title(): String {
        return id
    }
}
