/*
 * Immutable day entry pairing weekday, day and month display strings with a timestamp.
 */
package app.model

data class HorizontalDateModel(
    val dayOfWeek: String,
    val dayOfMonth: String,
    val month: String,
    val timeStamp: Long,
)
