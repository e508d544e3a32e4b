/*
 * Gson-serialized body carrying a user id, a ticket quantity, a request id and metadata.
 */
package app.raffles

import com.google.gson.annotations.SerializedName

data class PurchaseRaffleTicketsRequest(
    @SerializedName("externalUserId")
    val externalUserId: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("metadata")
    val metadata: String,
)
