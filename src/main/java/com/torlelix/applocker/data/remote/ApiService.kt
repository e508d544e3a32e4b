/*
 * Declares Retrofit endpoints that fetch theme categories, new themes and alert sounds, each from
 * a URL the caller supplies at call time.
 */
package com.torlelix.applocker.data.remote

import com.torlelix.applocker.presentation.design.features.model.CategoryWrapper
import com.torlelix.applocker.presentation.design.features.model.ThemeWrapper
import com.torlelix.applocker.presentation.settings.model.AlertSoundDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {


    @GET
    suspend fun getCategories(@Url typeThemes: String): Response<CategoryWrapper>

    @GET
    suspend fun getNewThemes(@Url typeThemes: String): Response<ThemeWrapper>

    @GET
    suspend fun getSounds(@Url typeThemes: String): Response<List<AlertSoundDto>>
}
