/*
 * Holds a scan's size threshold, extension filters and date sort order, and turns each into
 * display text through string resources.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

import android.content.Context

data class ScanFilter(
    val sizeModel: SizeModel = SizeModel(),
    val extFilter: List<ExtFilter> = listOf(ExtFilter.ALL),
    val sortOrder: SortOrder = SortOrder.ASC_BY_DATE
) {
    fun getExt(context: Context): List<String> {
        // One label per filter, in filter order; an empty extFilter gives an empty list.
        val result = mutableListOf<String>()
        for (extType in extFilter) {
            result.add(context.getString(extType.displayNameResId))
        }
        return result
    }

    fun getSize(): String {
        return sizeModel.sizeFilter.displayedName
    }

    fun getSort(context: Context): String {
        return context.resources.getString(sortOrder.displayNameId)
    }

    /**
     * Uses the argument, not this filter's own order: ASC_BY_DATE becomes DESC_BY_DATE, and any
     * other value becomes ASC_BY_DATE.
     */
    fun switchSort(sortOrder: SortOrder): SortOrder {
        return if (sortOrder == SortOrder.ASC_BY_DATE) SortOrder.DESC_BY_DATE else SortOrder.ASC_BY_DATE
    }
}
