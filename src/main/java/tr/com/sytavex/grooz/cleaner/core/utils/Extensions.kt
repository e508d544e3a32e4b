/*
 * Helpers that sort document lists by date, format a sort order as text, and set a delete button's
 * label, enabled state and tint from a selection list; none keeps state between calls.
 */
package tr.com.sytavex.grooz.cleaner.core.utils

import android.content.Context
import android.content.res.ColorStateList
import com.google.android.material.button.MaterialButton
import tr.com.sytavex.common.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder

fun List<DocumentModelBO>.sortWithSortOrder(sortOrder: SortOrder = SortOrder.ASC_BY_DATE): List<DocumentModelBO> {
    // Any order other than ASC_BY_DATE sorts by descending date; both branches return a new list
    // and leave the receiver unchanged.
    return if (sortOrder == SortOrder.ASC_BY_DATE) {
        this.sortedWith { o1, o2 ->
            compareValues(o1.date, o2.date)
        }
    } else {
        this.sortedWith { o1, o2 ->
            compareValues(o2.date, o1.date)
        }

    }
}

fun SortOrder.toSqlSortOrder(): String {
    return "$type $way"
}

fun MaterialButton.updateWithText(
    context: Context,
    list: List<BaseFileModel>,
    passiveText: Int = R.string.delete,
    activeText: Int = tr.com.sytavex.grooz.cleaner.R.string.delete_with_count,
) {
    val listIsEmpty = list.isEmpty()
    // The list size goes to both strings as the format argument, so three selected files give an
    // active label showing 3.
    text = context.getString(if (!listIsEmpty) activeText else passiveText, list.size)
    isClickable = !listIsEmpty
    isFocusable = !listIsEmpty
    isEnabled = !listIsEmpty
    val tintColor = if (listIsEmpty) {
        context.getColor(R.color.fed_natural_secondary70)
    } else {
        // Theme's main color, falling back to the primary color resource
        val array = context.obtainStyledAttributes(intArrayOf(R.attr.mainColor_100))
        // The typed array must be recycled even if reading the color throws, hence the finally.
        try {
            array.getColor(0, context.getColor(R.color.main_primary_100))
        } finally {
            array.recycle()
        }
    }
    backgroundTintList =
        ColorStateList.valueOf(tintColor)
}
