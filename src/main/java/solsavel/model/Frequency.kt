/*
 * Enum handled by `FrequencySerializer`, with three wire names for `SEND_ONCE`, `ONCE_PER_SESSION`
 * and `SEND_EVERYTIME`; `UNKNOWN` carries no serial name.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = FrequencySerializer::class)
internal enum class Frequency {
    @SerialName(value = "mobile_once_per_device")
    SEND_ONCE,
    @SerialName(value = "mobile_once_per_app_session")
    ONCE_PER_SESSION,
    @SerialName(value = "mobile_every_time")
    SEND_EVERYTIME,
    UNKNOWN;


    internal companion object {
    }
}
