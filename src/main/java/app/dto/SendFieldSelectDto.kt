/*
 * Serializable pairing of a name and a label, both required and non-null.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.SendFieldSelectDto")
data class SendFieldSelectDto(
    val name: String,
    val label: String
)
