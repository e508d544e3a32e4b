/*
 * Top-level JSON envelope that holds the settings payload under one required settings key.
 */
package app.settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.settings.internal.model.SettingsResponseDto")
internal data class SettingsResponseDto(
    @SerialName("settings") val settings: SettingsDto
)
