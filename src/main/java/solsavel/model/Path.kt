/*
 * Serializable record with a path id, a zrl version string and a `Condition` decoded by
 * `ConditionSerializer`; none of them has a default, so all are required.
 */
package solsavel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Path(
    @SerialName(value = "path_id")
    internal val pathId: String,
    @SerialName(value = "zrl_version")
    internal val zrlVersion: String,
    @Serializable(with = ConditionSerializer::class)
    internal val condition: Condition,
)
