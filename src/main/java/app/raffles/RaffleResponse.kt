/*
 * Gson-decoded description of one raffle, covering timing, declared value, status, participation
 * counts and prize tiers. Dates, the declared amount and the status stay raw strings, so any
 * parsing or comparison happens wherever these fields are read.
 */
package app.raffles

import com.google.gson.annotations.SerializedName

/**
 * Only cancellationReason is declared nullable. The rewardId property is filled from the JSON key
 * "raffleId", kept apart from id, and prizeTiers is an untyped List<Any>.
 */
data class RaffleResponse(
    @SerializedName("cancellationReason")
    val cancellationReason: String?,
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("coverMediaUrl")
    val coverMediaUrl: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("declaredValueAmount")
    val declaredValueAmount: String,
    @SerializedName("declaredValueCurrency")
    val declaredValueCurrency: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("endAt")
    val endAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("minParticipants")
    val minParticipants: Int,
    @SerializedName("numberOfWinners")
    val numberOfWinners: Int,
    @SerializedName("participantsCount")
    val participantsCount: Int,
    @SerializedName("prizeTiers")
    val prizeTiers: List<Any>,
    @SerializedName("raffleId")
    val rewardId: String,
    @SerializedName("startAt")
    val startAt: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("ticketsSoldCount")
    val ticketsSoldCount: Int,
    @SerializedName("title")
    val title: String
)
