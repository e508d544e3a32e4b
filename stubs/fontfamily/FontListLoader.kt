// Stand-in for Compose ui-text's internal AsyncFontListLoader and the coroutine that runs it: loads
// the queued async fonts in order, takes the first that yields a typeface, and reports the final
// result through onCompletion.
package fontfamily

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import fontcache.TypefaceCache
import fontsynthesis.TypefaceSynthesis
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

class FontListLoader(
    private val fonts: List<Font>,
    initial: Any?,
    private val query: TypefaceQuery,
    private val cache: TypefaceCache,
    private val onCompletion: (Any?) -> Any?,
    private val platformLoader: FontLoader,
) : State<Any?> {
    override var value: Any? by mutableStateOf(initial)
        private set

    var cacheable = true

    suspend fun load() {
        try {
            for (font in fonts) {
                if (font.loadingStrategy == FontLoadingStrategy.Async) {
                    val loaded = withTimeoutOrNull(15_000L) {
                        runCatching { platformLoader.awaitLoad(font) }.getOrNull()
                    }
                    TypefaceCache.store(cache, font, platformLoader, loaded)
                    if (loaded != null) {
                        value = TypefaceSynthesis.apply(query.synthesis, loaded, font, query.weight, query.style)
                        return
                    }
                }
            }
        } finally {
            val shouldCache = currentCoroutineContext().isActive
            cacheable = false
            onCompletion.invoke(ResolvedTypeface(value, shouldCache))
        }
    }
}

/** The coroutine body that runs [FontListLoader.load]. */
class FontListLoadJob(
    private val loader: FontListLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
