/*
 * Builds a ScreenshotFinder from the given context; each call creates a new instance and nothing
 * is cached.
 */
package tr.com.sytavex.grooz.cleaner.features.screenshot.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.features.screenshot.data.source.local.ScreenshotFinder

object AppModule {
    fun provideScanner(context: Context): ScreenshotFinder {
        return ScreenshotFinder(
            context = context
        )
    }
}
