/*
 * Holds one Gson-decoded page of items plus paging counts.
 */
package app.raffles

import com.google.gson.annotations.SerializedName

/**
 * Items come from the JSON key "raffles".
 */
data class PaginatedResponse<T>(
    @SerializedName("raffles")
    val rewards: List<T>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int,
)
