package app.themes

import cache.CategoryCache
import java.io.File

class MissingCoverCollector(
    private val assetsDir: File,
    private val missingIds: ArrayList<String>
) {
    /**
     * Appends the cover id of every cached category whose file is missing from assetsDir.
     * Duplicate ids are not filtered.
     */
    fun collect() {
        CategoryCache.categories.keys.forEach { category ->
            CategoryCache.categories[category]!!.apply {
                if (!File(assetsDir, this.photo_cover_id).exists()) {
                    missingIds.add(this.photo_cover_id)
                }
            }
        }
    }
}
