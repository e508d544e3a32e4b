/*
 * Flag lookup body. Gson writes featureFlags as "feature_flags", and options default to an empty
 * list.
 */
package tr.com.sytavex.common.applock_common.harness.api

import com.google.gson.annotations.SerializedName

data class HarnessFlagsRequest(
    val id: String,
    @SerializedName("feature_flags") val featureFlags: List<String>,
    val options: List<Map<String, Any>> = emptyList(),
)
