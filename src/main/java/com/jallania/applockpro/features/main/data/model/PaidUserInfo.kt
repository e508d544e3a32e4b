package com.jallania.applockpro.features.main.data.model

import Nb.c_2
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these fields.
 */
@Keep
data class PaidUserInfo(
    @c_2("organic")
    var organic: Boolean? = null,
    @c_2("campaign")
    var campaign: String? = null,
    @c_2("free_trial_type")
    var freeTrialType: Int? = null
)
