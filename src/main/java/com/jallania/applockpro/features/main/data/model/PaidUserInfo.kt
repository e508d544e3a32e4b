/*
 * Gson data holder for three nullable fields read from the JSON keys organic, campaign and
 * free_trial_type, with @Keep guarding it against shrinking.
 */
package com.jallania.applockpro.features.main.data.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PaidUserInfo(
    @SerializedName("organic")
    var organic: Boolean? = null,
    @SerializedName("campaign")
    var campaign: String? = null,
    @SerializedName("free_trial_type")
    var freeTrialType: Int? = null
)
