/*
 * Serializable trigger whose type uses `TriggerTypeSerializer`, plus an optional `duration` that
 * defaults to null.
 */
package solsavel.model

import kotlinx.serialization.Serializable

@Serializable
internal data class Trigger(
    @Serializable(with = TriggerTypeSerializer::class)
    internal val type: TriggerType,
    internal val duration: Int? = null,
)
