/*
 * Carries a message, an optional icon drawable and a duration defaulting to -1.
 */
package app.message

import android.graphics.drawable.Drawable

data class InfoMessageModel(
    val message: String,
    val iconRes: Drawable? = null,
    val duration: Int = -1,
)
