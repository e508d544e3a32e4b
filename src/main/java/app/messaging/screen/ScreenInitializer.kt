package app.messaging.screen

import android.content.Context

/**
 * Something that prepares itself once the application context exists (StartupInitializer).
 */
interface ScreenInitializer {
    fun initialize(context: Context)
}
