/*
 * Plain class with identity equality; path is accepted but not kept as a property.
 */
package app.model

import android.graphics.drawable.Drawable

class AppNotificationModel(
    val title: String,
    val desc: String,
    val timestamp: Long,
    val appName: String,
    val packageName: String,
    path: String,
    val icon: Drawable?,
    val count: Int,
)
