/*
 * Suspends until the foreground flow emits something other than packageName and returns that
 * value.
 */
package app.applock.overlay

import kotlinx.coroutines.flow.first

class ValueCollectCoroutine(
    private val guard: OverlayBypassGuard,
    private val packageName: String,
) {

    suspend fun invoke(): Any? =
        guard.appForegroundObservable.foregroundFlow.first { foreground ->
            foreground != packageName
        }
}
