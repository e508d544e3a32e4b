package tr.com.sytavex.grooz.cleaner.features.main.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.features.main.data.util.DiskStatsCalculator

/**
 * Plain factory for the cleaner main screen's disk statistics.
 */
object CleanerModule {
    fun provideDiskStatsCalculator(context: Context): DiskStatsCalculator {
        return DiskStatsCalculator(context)
    }
}
