package defaults

import com.jallania.applockpro.features.themes.data.model.Category

/**
 * The theme categories that ship with the app ("LOCAL"): one per password type, holding the
 * bundled default and colour themes, with the default theme's preview as cover.
 */
object ThemeCategories {
    private fun bundled(id: String, name: String, suffix: String, defaultId: String, cover: String) =
        Category(
            category_id = id,
            category_name = name,
            photo_cover_id = cover,
            themes = listOf(defaultId) + (1..16).map { "COLOR${it}_$suffix" },
            from = "LOCAL",
        )

    fun getMoreThemes(): Array<Category> = arrayOf(
        bundled("local_pin", "Pin", "PIN", "DEFAULT_PIN", "default_pin_preview.webp"),
        bundled("local_pattern", "Pattern", "PATTERN", "DEFAULT_PATTERN", "default_pattern_preview.webp"),
        bundled("local_knock", "Knock code", "KNOCK", "DEFAULT_KNOCK_CODE", "default_knock_preview.webp"),
    )
}
