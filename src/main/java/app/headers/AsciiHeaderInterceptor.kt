/*
 * Adds a header to each outgoing request for every pair in the set. Each value comes from a
 * suspend supplier, and the calling thread blocks while it runs. The rebuilt request is then
 * passed down the chain.
 */
package app.headers

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.text.Normalizer
import java.util.regex.Pattern

class AsciiHeaderInterceptor(
    val headers: Set<Pair<String, suspend () -> String?>>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // A null or blank supplier result skips that header. A value such as "Café" is sent as
        // "Cafe".
        headers.forEach { header ->
            val key = header.first
            // Header values are reduced to ASCII: decompose accented letters, then drop every non-ASCII char.
            val value = runBlocking { header.second() }
                .takeIf { !(it?.isBlank() ?: true) }
                ?.let { Normalizer.normalize(it, Normalizer.Form.NFD) }
                ?.let { Pattern.compile("[^\\p{ASCII}]").matcher(it).replaceAll("") }
                ?: return@forEach

            // addHeader appends, so a key already present on the original request ends up with two
            // values.
            requestBuilder.addHeader(key, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
