package tr.com.sytavex.common.applock_common.harness.api

import Nb.c_2

internal data class HarnessFlagsResponse(
    @c_2("feature_flags") val featureFlags: List<HarnessFlagEntry>,
)
