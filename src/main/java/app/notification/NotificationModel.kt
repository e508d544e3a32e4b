/*
 * A single notification's text, timestamp, source app, path, read flag and a nullable id.
 */
package app.notification

data class NotificationModel(
    val title: String,
    val desc: String,
    val timestamp: Long,
    val appName: String,
    val packageName: String,
    val path: String,
    val isReaded: Boolean,
    val id: Int?,
)
