/*
 * Wraps a coroutine context as a scope whose close() cancels that context, so anything owning it
 * as an AutoCloseable stops its coroutines.
 */
package app.closeable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
