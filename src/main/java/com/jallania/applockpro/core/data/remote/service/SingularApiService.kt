/*
 * Declares a Retrofit endpoint that fetches paid-user info, with the imei argument filling the
 * userId path segment, and returns the raw HTTP response.
 */
package com.jallania.applockpro.core.data.remote.service

import com.jallania.applockpro.features.main.data.model.PaidUserInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface SingularApiService {

    @GET("avatar/api/v1/singular/app_lock/user/{userId}")
    suspend fun getPaidUserInfo(@Path("userId") imei: String): Response<PaidUserInfo>
}
