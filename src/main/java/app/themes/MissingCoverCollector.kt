/*
 * Adds to the caller's missingIds the photo_cover_id of each cached category whose file is absent
 * from assetsDir; the list is appended to, never cleared first.
 */
package app.themes

import app.cache.ThemeCache
import java.io.File

class MissingCoverCollector(
    private val assetsDir: File,
    private val missingIds: ArrayList<String>
) {
    fun collect() {
        ThemeCache.categories.keys.forEach { category ->
            ThemeCache.categories[category]!!.apply {
                if (!File(assetsDir, this.photo_cover_id).exists()) {
                    missingIds.add(this.photo_cover_id)
                }
            }
        }
    }
}
