/*
 * Wraps a list of AppData records in a single data-class field named data.
 */
package tr.com.sytavex.common.bottom_sheet.data

data class AppDataResponse(
    val data: List<AppData>
)
