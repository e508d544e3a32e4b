package app.lock

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache

object DrawableCache {

    /**
     * Holds at most 60 entries, since each drawable counts as one, evicting the least recently
     * used.
     */
    val cache = LruCache<String, Drawable>(60)

    /**
     * Returns a copy of the cached drawable to prevent callers from mutating or
     * recycling shared instances. Returns null if the cached drawable has been
     * invalidated (for example, its bitmap was recycled).
     */
    fun getCachedDrawable(key: String): Drawable? {
        val cached = cache.get(key) ?: return null

        if (cached is BitmapDrawable) {
            val bmp = cached.bitmap
            // A recycled bitmap cannot be drawn, so the entry is dropped instead of returned.
            if (bmp == null || bmp.isRecycled) {
                cache.remove(key)
                return null
            }
        }

        val cs = cached.constantState
        // A drawable without constant state yields null even though it was cached.
        return cs?.newDrawable()?.mutate()
    }

    /**
     * Store a copy of the provided drawable to prevent the cached instance from
     * being mutated or recycled by callers.
     */
    fun putCachedDrawable(key: String, drawable: Drawable) {
        val stored: Drawable = when (drawable) {
            is BitmapDrawable -> {
                val src = drawable.bitmap ?: return
                if (src.isRecycled) return

                // Use the source config if available, fallback to ARGB_8888.
                val config = src.config ?: Bitmap.Config.ARGB_8888
                // copy can return null, for example when allocation fails; then nothing is stored.
                val copy = src.copy(config, false) ?: return

                // Wrap the copy in a new BitmapDrawable to avoid sharing mutable
                // drawable state with the original.
                BitmapDrawable(Resources.getSystem(), copy)
            }
            else -> {
                // Drawables without constant state are never cached.
                val cs = drawable.constantState ?: return
                val newDrawable = cs.newDrawable() ?: return
                newDrawable.mutate() ?: return
            }
        }

        cache.put(key, stored)
    }

}
