/*
 * A notification list row holding the app's package and name, a timestamp and an integer sum.
 */
package app.notification

data class NotificationListItem(
    val packageName: String,
    val appName: String,
    val timestamp: Long,
    val sum: Int,
)
