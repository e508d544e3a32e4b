/*
 * Uses the generated enum serializer, so only "android", "ios" and "web" decode; any other string
 * fails.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class IntegrationType {
    @SerialName(value = "android")
    ANDROID,
    @SerialName(value = "ios")
    IOS,
    @SerialName(value = "web")
    WEB,
}
