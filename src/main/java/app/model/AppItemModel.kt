/*
 * Immutable value for one app row, compared by all five fields.
 */
package app.model

import android.graphics.drawable.Drawable

data class AppItemModel(
    val title: String,
    val timestamp: Long,
    val packageName: String,
    val notificationCount: Int,
    val icon: Drawable,
)
