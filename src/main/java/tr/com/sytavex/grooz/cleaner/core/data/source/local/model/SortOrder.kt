/*
 * Pairs a MediaStore column with an SQL sort direction and a label string resource for each of
 * four media sort choices.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

import android.provider.MediaStore
import tr.com.sytavex.grooz.cleaner.R as AppResources

/**
 * displayNameId falls back to the ascending-by-date label when omitted, though every constant
 * below passes its own.
 */
enum class SortOrder(val type : String, val way : String , val displayNameId: Int = AppResources.string.asc_by_date) {
    ASC_BY_DATE(MediaStore.Images.Media.DATE_ADDED, "ASC",  AppResources.string.asc_by_date),
    DESC_BY_DATE(MediaStore.Images.Media.DATE_ADDED, "DESC", AppResources.string.desc_by_date),
    ASC_BY_SIZE(MediaStore.MediaColumns.SIZE, "ASC", AppResources.string.asc_by_size),
    DESC_BY_SIZE(MediaStore.MediaColumns.SIZE, "DESC" , AppResources.string.desc_by_size),
}
