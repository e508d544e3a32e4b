/*
 * Supplies the option lists for the big-files filter from the ExtFilter, SizeFilter and SortOrder
 * enums, in declaration order. It maps them to display labels and also looks entries back up from
 * those labels. Extension and sort labels are read from string resources through a Context, while
 * size labels come from displayedName.
 */
package tr.com.sytavex.grooz.cleaner.features.big_files.presentation.utils

import android.content.Context
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.ExtFilter
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SizeFilter
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SizeModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder

object Dataset {

    /**
     * Wraps each SizeFilter in a fresh SizeModel on every call.
     */
    private fun getSizeList(): List<SizeModel> {
        return SizeFilter.values().map {
            SizeModel(sizeFilter = it)
        }
    }

    private fun getSortArray(): Array<SortOrder> {
        return SortOrder.values()
    }


    fun getExtList(): Array<ExtFilter> {
        return ExtFilter.values()
    }
    fun getExtListDisplayNameResIds() = getExtList().map { it.displayNameResId }
    
    fun getExtListDisplayNames(context: Context) =
        getExtList().map { extFilter -> context.getString(extFilter.displayNameResId) }
    
    /**
     * Matching uses exact resource strings, so the labels must come from the same locale's
     * resources.
     */
    fun getExtListWithDisplayNames(context: Context, filteredExtensions: Sequence<String>) = getExtList().filter {
        filteredExtensions.contains(context.getString(it.displayNameResId))
    }

    /**
     * Returns the first match, or null when no size label equals displayName.
     */
    fun getSizeFilterWithDisplayName(displayName: String) =
        getSizeList().find { it.sizeFilter.displayedName == displayName }

    fun getSizeListDisplayNames(context: Context) =
        getSizeList().map { sizeModel -> sizeModel.sizeFilter.displayedName }

    fun getSortListDisplayedName(context: Context): List<String> =
        getSortArray().map {
            context.resources.getString(it.displayNameId)
        }
}
