/*
 * Retrofit endpoints, both sent as POST with a body. postUser expects no response body, while
 * getFlags returns parsed flag entries.
 */
package tr.com.sytavex.common.applock_common.harness.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HarnessApiService {
    @POST("api/v3/feature_flags/user")
    suspend fun postUser(
        @Body request: HarnessUserRequest,
    ): Response<Unit>

    @POST("api/v3/feature_flags")
    suspend fun getFlags(
        @Body request: HarnessFlagsRequest,
    ): Response<HarnessFlagsResponse>
}
