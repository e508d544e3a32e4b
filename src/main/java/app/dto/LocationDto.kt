/*
 * Serializable location whose name and address may each be null.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.LocationDto")
data class LocationDto(
    val name: String?,
    val address: String?
)
