/*
 * Serializable record with an id string and an `IntegrationType`, under the keys "id" and "type".
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Integration(
    @SerialName(value = "id")
    internal val id: String,
    @SerialName(value = "type")
    internal val type: IntegrationType,
)
