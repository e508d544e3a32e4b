/*
 * Flag lookup response. Gson reads the "feature_flags" array into entries.
 */
package tr.com.sytavex.common.applock_common.harness.api

import com.google.gson.annotations.SerializedName

data class HarnessFlagsResponse(
    @SerializedName("feature_flags") val featureFlags: List<HarnessFlagEntry>,
)
