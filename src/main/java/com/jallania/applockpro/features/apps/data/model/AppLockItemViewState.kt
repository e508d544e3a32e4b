/*
 * UI state for one row of the app lock list. It pairs an AppData with a mutable lock flag. The
 * lock icon is derived from that flag, either as a tinted Drawable or as a resource id.
 */
package com.jallania.applockpro.features.apps.data.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.jallania.applockpro.R
import androidx.compose.ui.graphics.painter.Painter

data class AppLockItemViewState(
    val appData: AppData,
    var isLocked: Boolean = false,
    val icon: Painter? = null,
) {
    fun appName() = appData.appName

    fun getLockIcon(context: Context): Drawable {
        // Tints on every call, using lockedTextColor when locked and textColor when unlocked.
        // lockIconRes gives the untinted resource id for the same state.
        return if (isLocked) {
            context.resources.getDrawable(R.drawable.ic_lock, null).apply {
                this.setTint(context.getColor(R.color.lockedTextColor))
            }
        } else {
            context.resources.getDrawable(R.drawable.ic_unlocked, null).apply {
                this.setTint(context.getColor(R.color.textColor))
            }
        }
    }

    @get:DrawableRes
    val lockIconRes: Int
        get() = if (isLocked) {
            R.drawable.ic_lock
        } else {
            R.drawable.ic_unlocked
        }

    val appIcon: Drawable?
        get() = appData.appIconDrawable
}
