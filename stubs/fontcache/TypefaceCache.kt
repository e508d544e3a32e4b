// Stand-in for Compose ui-text's internal AsyncTypefaceCache: recent results in a bounded cache,
// failed loads kept permanently, both under one lock.
package fontcache

import androidx.collection.LruCache
import androidx.collection.MutableScatterMap
import androidx.compose.ui.text.font.Font
import fontfamily.FontLoader
import fontfamily.CachedTypeface
import fontfamily.FontCacheKey

class TypefaceCache {
    val lock = Any()
    val recent = LruCache<FontCacheKey, CachedTypeface>(16)
    val permanent = MutableScatterMap<FontCacheKey, CachedTypeface>()

    companion object {
        /** Stores a load result; a failed (null) load is kept for good. */
        fun store(cache: TypefaceCache, font: Font, loader: FontLoader, value: Any?) {
            val key = FontCacheKey(font)
            synchronized(cache.lock) {
                if (value == null) {
                    cache.permanent[key] = CachedTypeface(null)
                } else {
                    cache.recent.put(key, CachedTypeface(value))
                }
            }
        }
    }
}
