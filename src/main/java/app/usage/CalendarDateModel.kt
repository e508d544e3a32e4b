/*
 * Display strings for one calendar day, plus its timestamp.
 */
package app.usage

data class CalendarDateModel(
    val dayOfWeek: String,
    val dayOfMonth: String,
    val month: String,
    val timeStamp: Long
)
