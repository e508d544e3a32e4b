/*
 * Builds a new ApkFileScanner from the given Context, and each call creates a separate instance.
 */
package tr.com.sytavex.grooz.cleaner.features.apk_scanner.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.data.source.local.ApkFileScanner

object AppModule {

    fun provideApkFileScanner(
        context: Context,
    ) = ApkFileScanner(context)
}
