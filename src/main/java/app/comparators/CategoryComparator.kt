package app.comparators

import com.jallania.applockpro.features.themes.data.model.Category

/**
 * Orders the design screen's theme categories by id, as the compose design screen's view model
 * sorts its merged list (ids compare as strings).
 */
class CategoryComparator : Comparator<Category> {
    override fun compare(a: Category, b: Category): Int = a.category_id.compareTo(b.category_id)
}
