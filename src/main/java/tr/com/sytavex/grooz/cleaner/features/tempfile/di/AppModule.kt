/*
 * Builds a TempFileScanner from the given Context, creating a new one on every call.
 */
package tr.com.sytavex.grooz.cleaner.features.tempfile.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.features.tempfile.data.source.local.TempFileScanner

object AppModule {
    fun provideScanner(context: Context) = TempFileScanner(context)
}
