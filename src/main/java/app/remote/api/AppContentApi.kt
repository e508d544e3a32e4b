package app.remote.api

import com.jallania.applockpro.features.settings.data.model.AlertSoundDto
import com.jallania.applockpro.features.themes.data.model.CategoryWrapper
import com.jallania.applockpro.features.themes.data.model.ThemeWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Each call is suspending, takes one String argument marked Url, and returns its body wrapped in
 * Response.
 */
interface AppContentApi {
    @GET
    suspend fun fetchTheme(
        @Url paramValue: String,
    ): Response<ThemeWrapper>

    @GET
    suspend fun fetchAlertSounds(
        @Url paramValue: String,
    ): Response<List<AlertSoundDto>>

    @GET
    suspend fun fetchCategory(
        @Url paramValue: String,
    ): Response<CategoryWrapper>
}
