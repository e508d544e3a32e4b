/*
 * Holds one app's identifier, status, name and nested settings; the identifier's serial key is
 * "_id".
 */
package app.settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.settings.internal.model.AppDto")
data class AppDto(
    @SerialName("_id") val id: String,
    val status: String,
    val name: String,
    val settings: AppSettingsDto
)
