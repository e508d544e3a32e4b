/*
 * Builds the harness network chain in three steps: an OkHttpClient with the key interceptor and
 * 10-second timeouts, a Retrofit on that client with Gson conversion, then the HarnessApiService
 * from that Retrofit. The HarnessHttp qualifier on each parameter selects the object built by the
 * step before.
 */
package tr.com.sytavex.common.applock_common.harness.di

import okhttp3.logging.HttpLoggingInterceptor
import com.google.gson.Gson
import okhttp3.OkHttpClient
import app.config.AppConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import tr.com.sytavex.common.applock_common.harness.api.HarnessApiKeyInterceptor
import tr.com.sytavex.common.applock_common.harness.api.HarnessApiService

object HarnessModule {

    @HarnessHttp
    fun provideHarnessOkHttpClient(
        interceptor: HarnessApiKeyInterceptor
    ): OkHttpClient {
        // Configured for the "x-api-key" header
        val headerInterceptor = HttpLoggingInterceptor().apply {
            // With level NONE nothing is logged; the redaction only hides the x-api-key value if
            // the level is raised.
            level = HttpLoggingInterceptor.Level.NONE
            redactHeader("x-api-key")
        }

        // Interceptors run in the order added, so the logging one sees the request as already
        // changed by the key interceptor.
        return OkHttpClient
            .Builder()
            .addInterceptor(interceptor)
            .addInterceptor(headerInterceptor)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    @HarnessHttp
    fun provideHarnessRetrofit(
        @HarnessHttp okHttpClient: OkHttpClient
    ): Retrofit {
        // Retrofit requires a base URL that ends in a slash, hence the appended one.
        return Retrofit.Builder()
            .baseUrl("${AppConfig.server}/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    fun provideHarnessApiService(
        @HarnessHttp retrofit: Retrofit
    ): HarnessApiService {
        return retrofit.create(HarnessApiService::class.java)
    }

    private const val TIMEOUT_SECONDS = 10L
}
