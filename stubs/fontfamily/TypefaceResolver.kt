// Stand-in for Compose ui-text's internal FontFamilyResolverImpl and its two adapters
// (FontListFontFamilyTypefaceAdapter: cache and load scope; PlatformFontFamilyTypefaceAdapter:
// the platform typefaces), plus the internal TypefaceRequestCache (lock and result cache).
package fontfamily

import androidx.collection.LruCache
import fontcache.TypefaceCache
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class TypefaceResolver(
    val platformLoader: FontLoader,
    val listAdapter: FontListAdapter = FontListAdapter(),
    val fallbackAdapter: PlatformFamilyAdapter = PlatformFamilyAdapter(),
) {
    /** The platform default typeface for the query's weight and style. */
    val defaultTypefaceFactory: (TypefaceQuery) -> Any = { query ->
        fallbackAdapter.typefaceFactory.createDefault(query.weight, query.style)
    }
}

class FontListAdapter {
    val cache = TypefaceCache()

    /** Async loads run here; their failures are dropped. */
    val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
}

class PlatformFamilyAdapter {
    val typefaceFactory = PlatformTypefaceFactory()
}

class TypefaceRequestCache {
    val lock = Any()
    val resultCache = LruCache<TypefaceQuery, TypefaceOutcome>(16)
}
