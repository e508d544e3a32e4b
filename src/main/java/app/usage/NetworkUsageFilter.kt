/*
 * Mutable filter state; defaults to TOTAL, an empty search and no date.
 */
package app.usage

import org.threeten.bp.ZonedDateTime

data class NetworkUsageFilter(
    var type: FilterType = FilterType.TOTAL,
    var searchedValue: String? = "",
    var selectedDate: ZonedDateTime? = null,
)
