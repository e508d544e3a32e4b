/*
 * Reads the current window's insets from the WindowManager service and wraps them as
 * WindowInsetsCompat with no view attached.
 */
package app.insets

import android.content.Context
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat

object WindowInsetsHelper {
    fun getWindowInsets2(context: Context): WindowInsetsCompat {
        // currentWindowMetrics exists only from API level 30 onward.
        val windowInsets = context.getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets
        return WindowInsetsCompat.toWindowInsetsCompat(
            windowInsets,
            null
        )
    }
}
