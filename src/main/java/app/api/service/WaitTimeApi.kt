/*
 * Declares one Retrofit call that fetches wait-time data for a single conversation, addressed by
 * conversation ID alone and authorized per request.
 */
package app.api.service

import app.conversation.model.WaitTimeDataResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

internal interface WaitTimeApi {
    @Headers("Content-Type:application/json")
    @GET("api/services/end_user_connector/wait_time/conversations/{conversationId}")
    suspend fun getWaitTime(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String,
    ): WaitTimeDataResponse?
}
