/*
 * Creates a new BigFileScanner bound to the given Context on every call.
 */
package tr.com.sytavex.grooz.cleaner.features.big_files.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.features.big_files.data.source.local.BigFileScanner

object AppModule {

    fun provideScanner(context: Context): BigFileScanner {
        return BigFileScanner(context)
    }
}
