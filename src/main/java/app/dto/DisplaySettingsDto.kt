/*
 * Serializable holder for one display setting, the image aspect ratio kept as raw text.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.DisplaySettingsDto")
data class DisplaySettingsDto(
    val imageAspectRatio: String
)
