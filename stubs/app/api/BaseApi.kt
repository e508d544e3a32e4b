// Stand-in for the support-chat SDK's base REST interface (the SDK is not served), which
// app.api.service.ConversationApi extends: the login of a host-app user with a JWT, which
// app.useraction.ConversationRepository.authenticate calls through it.
package app.api

import app.dto.AppUserResponse
import app.request.ClientAuth
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface BaseApi {
    @POST("v2/apps/{appId}/login")
    suspend fun authenticate(
        @Path("appId") appId: String,
        @Header("Authorization") authorization: String,
        @Body clientAuth: ClientAuth,
    ): AppUserResponse?
}
