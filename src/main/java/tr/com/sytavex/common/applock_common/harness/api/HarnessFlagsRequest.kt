package tr.com.sytavex.common.applock_common.harness.api

import Nb.c_2

internal data class HarnessFlagsRequest(
    val id: String,
    @c_2("feature_flags") val featureFlags: List<String>,
    val options: List<Map<String, Any>> = emptyList(),
)
