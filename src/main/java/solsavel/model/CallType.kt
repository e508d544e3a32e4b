/*
 * Enum encoded and decoded through `CallTypeSerializer`; "call" names `CALL`, and `UNKNOWN` has no
 * serial name.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CallTypeSerializer::class)
internal enum class CallType {
    @SerialName(value = "call")
    CALL,
    UNKNOWN;


    internal companion object {
    }
}
