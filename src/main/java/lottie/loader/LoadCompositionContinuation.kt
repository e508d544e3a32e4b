/*
 * Runs a fetcher's blocking fetch on the IO dispatcher, then passes the result or any Exception to
 * the callback in the caller's context.
 */
package lottie.loader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dispatch2.LottieFetcher

suspend fun loadComposition(
    callback: SettingsViewModel,
    fetcher: LottieFetcher
) {
    try {
        val imageSource = withContext(Dispatchers.IO) {
            fetcher.fetch()
        }
        // onSuccess sits inside the try, so an exception it throws is also sent to onError.
        callback.onSuccess(imageSource)
    } catch (e: Exception) {
        callback.onError(e)
    }
}
