/*
 * Wraps every request passing through the client, copying it with the API key and a JSON content
 * type set before passing it down the chain. The key comes in through the annotated constructor
 * parameter.
 */
package tr.com.sytavex.common.applock_common.harness.api

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Adds the API key and JSON content-type headers to every outgoing request.
 */
class HarnessApiKeyInterceptor(
    @HarnessApiKey private val apiKey: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        // header() replaces any existing value with the same name, so a Content-Type or key set by
        // the caller is overwritten.
        val newRequest =
            realChain.request()
                .newBuilder()
                .header(HEADER_API_KEY, apiKey)
                .header(HEADER_CONTENT_TYPE, CONTENT_TYPE_JSON)
                .build()
        return realChain.proceed(newRequest)
    }

    companion object {
        const val HEADER_API_KEY = "x-api-key"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val CONTENT_TYPE_JSON = "application/json"
    }
}
