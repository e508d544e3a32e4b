package app.cache

import com.google.gson.Gson
import com.jallania.applockpro.features.themes.data.model.Category
import com.jallania.applockpro.features.themes.data.model.CategoryWrapper
import com.jallania.applockpro.features.themes.data.model.Theme
import com.jallania.applockpro.features.themes.data.model.ThemeWrapper
import com.jallania.applockpro.features.themes.data.model.WrapperInterface
import java.io.File

/**
 * The downloaded theme catalogue in memory: categories by category_id, and themes by type, then
 * by theme_id. Filled from the fetched wrappers, or from the categories.json and themes.json kept
 * in a version folder of the themes directory.
 */
object ThemeCache {
    val categories = LinkedHashMap<String, Category>()
    val themes = LinkedHashMap<String, LinkedHashMap<String, Theme>>()

    fun saveCategories(wrapper: WrapperInterface) {
        (wrapper as CategoryWrapper).categories?.forEach { categories[it.category_id] = it }
    }

    fun saveThemes(wrapper: WrapperInterface) {
        (wrapper as ThemeWrapper).forEach { item ->
            val byId = themes.getOrPut(item.type) { LinkedHashMap() }
            item.themes.forEach { byId[it.theme_id] = it }
        }
    }

    /**
     * A missing file leaves that part of the cache as it is.
     */
    fun loadFrom(versionDir: File) {
        val categoriesFile = File(versionDir, "categories.json")
        if (categoriesFile.exists()) {
            saveCategories(Gson().fromJson(categoriesFile.readText(), CategoryWrapper::class.java))
        }
        val themesFile = File(versionDir, "themes.json")
        if (themesFile.exists()) {
            saveThemes(Gson().fromJson(themesFile.readText(), ThemeWrapper::class.java))
        }
    }
}
