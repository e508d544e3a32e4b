/*
 * Maps the snake_case native messaging JSON object onto Kotlin properties for
 * kotlinx.serialization.
 */
package app.settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only enabled has no default, so decoding fails when that key is absent; missing optional keys
 * become null.
 */
@Serializable
internal data class NativeMessagingDto(
    @SerialName("integration_id")
    val integrationId: String? = null,

    @SerialName("platform")
    val platform: String? = null,

    @SerialName("enabled")
    val enabled: Boolean,

    @SerialName("brand")
    val brand: DefaultQualifier? = null,

    @SerialName("title")
    val title: String? = null,

    @SerialName("description")
    val description: String? = null,

    @SerialName("logo_url")
    val logoUrl: String? = null
)
