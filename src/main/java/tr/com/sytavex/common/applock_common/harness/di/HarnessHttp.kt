package tr.com.sytavex.common.applock_common.harness.di

import javax.inject.Qualifier

/**
 * Marks the OkHttpClient and Retrofit built for the Harness flag server only.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HarnessHttp
