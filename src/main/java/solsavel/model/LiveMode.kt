/*
 * Enum handled by `LiveModeSerializer`; "live" names `LIVE`, and `UNKNOWN` has no serial name.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LiveModeSerializer::class)
internal enum class LiveMode {
    @SerialName(value = "live")
    LIVE,
    UNKNOWN;


    internal companion object {
    }
}
