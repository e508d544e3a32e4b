package tr.com.sytavex.common.applock_common.harness.api

import javax.inject.Qualifier

/**
 * Marks the API key string sent by [HarnessApiKeyInterceptor].
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HarnessApiKey
