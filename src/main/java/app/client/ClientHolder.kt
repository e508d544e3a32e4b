package app.client

import app.config.Resource
import app.config.RewardDetailResource
import app.config.Status
import app.raffles.PurchaseRaffleTicketsRequest
import app.raffles.RaffleWinnersResponse
import app.raffles.api.RaffleApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The raffle server's client that the reward screens and the wheel are built around: ticket
 * purchases for a raffle and the winner lookup of an ended raffle.
 */
class ClientHolder(val raffleApi: RaffleApi) {

    /**
     * Buys [quantity] tickets of [raffleId] for [externalUserId]. The country goes in the metadata
     * string as {"country":"..."}; backslashes are escaped before quotes, so a"b\c becomes
     * a\"b\\c.
     */
    suspend fun purchaseTickets(
        raffleId: String,
        externalUserId: String,
        quantity: Int,
        requestId: String,
        country: String?,
    ): Response<ResponseBody> {
        val safeCountry = country?.replace("\\", "\\\\")?.replace("\"", "\\\"")
        val meta = """{"country":"$safeCountry"}"""
        return raffleApi.createRaffleTicket(
            raffleId,
            PurchaseRaffleTicketsRequest(externalUserId, quantity, requestId, meta),
        )
    }

    /**
     * The join screen's ticket purchase: LOADING, then SUCCESS with the response text, or ERROR
     * for an unsuccessful response or a failed call.
     */
    fun sendEmailRequest(
        ticketCount: Int,
        rewardId: String,
        email: String,
        token: String,
        countryCode: String,
    ): Flow<Resource<String?>> =
        flow {
            emit(Resource<String?>(Status.LOADING))
            val response = purchaseTickets(rewardId, email, ticketCount, token, countryCode)
            if (response.isSuccessful) {
                emit(Resource(Status.SUCCESS, response.body()?.string()))
            } else {
                emit(Resource<String?>(Status.ERROR, message = response.message()))
            }
        }.catch { emit(Resource(Status.ERROR, message = it.message)) }

    /**
     * The detail screen's ticket purchase: the same steps as [sendEmailRequest], in RewardDetailResource
     * form.
     */
    fun createRaffleRequest(
        ticketCount: Int,
        raffleRefId: String,
        email: String,
        couponCode: String,
        countryCode: String,
    ): Flow<RewardDetailResource<String?>> =
        sendEmailRequest(ticketCount, raffleRefId, email, couponCode, countryCode).map {
            RewardDetailResource(RewardDetailResource.Status.valueOf(it.status.name), it.data, it.message)
        }

    /**
     * The winners of an ended raffle: SUCCESS when the server lists at least one winner, ERROR
     * otherwise (no winner yet, an unsuccessful response or a failed call).
     */
    fun createRaffleBlock(rewardId: String): Flow<RewardDetailResource<RaffleWinnersResponse>> =
        flow {
            val response = raffleApi.getRaffleWinners(rewardId)
            val body = response.body()
            if (response.isSuccessful && body != null && body.winners.isNotEmpty()) {
                emit(RewardDetailResource(RewardDetailResource.Status.SUCCESS, body))
            } else {
                emit(RewardDetailResource<RaffleWinnersResponse>(RewardDetailResource.Status.ERROR, message = response.message()))
            }
        }.catch { emit(RewardDetailResource(RewardDetailResource.Status.ERROR, message = it.message)) }
}
