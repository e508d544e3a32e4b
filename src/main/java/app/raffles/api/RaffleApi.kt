/*
 * Declares the Retrofit calls for listing raffles page by page, buying tickets for one raffle and
 * fetching that raffle's winners. Each call returns a Response, so callers see the HTTP status and
 * error body instead of an exception on a non-2xx reply.
 */
package app.raffles.api

import okhttp3.ResponseBody
import app.raffles.PaginatedResponse
import app.raffles.PurchaseRaffleTicketsRequest
import app.raffles.RaffleResponse
import app.raffles.RaffleStatus
import app.raffles.RaffleWinnersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RaffleApi {

    /**
     * A null status leaves the status query parameter out of the request, and limit and offset
     * select the page.
     */
    @GET("api/v1/partners/raffles")
    suspend fun getRaffles(
        @Query("status") status: RaffleStatus?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<PaginatedResponse<RaffleResponse>>

    @POST("api/v1/partners/raffles/{raffleId}/tickets")
    suspend fun createRaffleTicket(
        @Path("raffleId") raffleId: String,
        @Body request: PurchaseRaffleTicketsRequest,
    ): Response<ResponseBody>

    @GET("api/v1/partners/raffles/{raffleId}/winners")
    suspend fun getRaffleWinners(
        @Path("raffleId") raffleId: String,
    ): Response<RaffleWinnersResponse>
}
