/*
 * Gson-decoded list of winners for one raffle id.
 */
package app.raffles

import com.google.gson.annotations.SerializedName

data class RaffleWinnersResponse(
    @SerializedName("raffleId") val raffleId: String,
    @SerializedName("winners") val winners: List<RaffleWinner>,
)
