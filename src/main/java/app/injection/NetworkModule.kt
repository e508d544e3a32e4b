package app.injection

import app.config.AppConfig
import app.remote.api.AppContentApi
import com.jallania.applockpro.core.data.remote.service.SingularApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's own Retrofit services: the user-acquisition lookup (SingularApiService) on
 * AppConfig.server, and the theme/sound content (AppContentApi), whose calls carry full URLs.
 */
class NetworkModule {
    // Retrofit rejects a base URL without a trailing slash; endpoint paths resolve against it.
    fun provideRetrofit(): Retrofit =
        Retrofit.Builder()
            .baseUrl("${AppConfig.server}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun provideSingularApiService(retrofit: Retrofit): SingularApiService =
        retrofit.create(SingularApiService::class.java)

    fun provideAppContentApi(retrofit: Retrofit): AppContentApi =
        retrofit.create(AppContentApi::class.java)
}
