/*
 * One Gson-decoded winner entry with user, position, prize and ticket.
 */
package app.raffles

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so absent keys stay null.
 */
data class RaffleWinner(
    @SerializedName("externalUserId") val externalUserId: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("prizeAmount") val prizeAmount: String? = null,
    @SerializedName("prize") val prize: String? = null,
    @SerializedName("ticketId") val ticketId: Int? = null,
)
