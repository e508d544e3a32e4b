package app.themes.ui

import androidx.recyclerview.widget.DiffUtil
import com.jallania.applockpro.features.themes.data.model.Category
import com.jallania.applockpro.features.themes.data.model.ThemeModel

/**
 * With type 0, items are ThemeModel compared by equality. Any other type casts to Category,
 * identifies items by category_id and compares contents by equality.
 */
class ListDiffCallback(
    val oldList: ArrayList<*>,
    val newList: ArrayList<*>,
    val type: Int,
) : DiffUtil.Callback() {
    /**
     * Both branches return the same size. type matters only for the comparisons.
     */
    override fun getOldListSize(): Int {
        return when (type) {
            0 -> oldList.size// Themes
            else -> oldList.size //Categories
        }
    }

    override fun getNewListSize(): Int {
        return when (type) {
            0 -> newList.size
            else -> newList.size
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (type) {
            0 -> oldList[oldItemPosition] as ThemeModel == newList[newItemPosition]
            else -> (oldList[oldItemPosition] as Category).category_id == (newList[newItemPosition] as Category).category_id
        }
    }

    /**
     * For categories, contents count as equal only when the items are equal, so a change to any
     * field triggers a rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (type) {
            0 -> oldList[oldItemPosition] as ThemeModel == newList[newItemPosition]
            else -> oldList[oldItemPosition] as Category == newList[newItemPosition]
        }
    }
}
