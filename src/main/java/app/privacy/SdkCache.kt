/*
 * Creates one shared DiskCache on the first request and returns that same cache afterwards.
 * Creation uses double-checked locking on a volatile field, so concurrent first callers end up
 * with a single instance.
 */
package app.privacy

import android.content.Context
import binding.DiskCacheCore
import codec.Codec
import diskcache.DiskCache
import diskcache.FileNameFormatter
import diskcache.SizeCalculator
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

internal object SdkCache {
    private val initialized = AtomicBoolean(false)

    @Volatile
    private var cacheInstance: DiskCache? = null

    private val rendererLazy = lazy { Codec() }

    private val lock = Any()

    // Double-checked locking: the cache is created once and shared
    fun getCache(context: Context): DiskCache {
        cacheInstance?.let { return it }
        synchronized(lock) {
            cacheInstance?.let { return it }
            // Cached files go in the no-backup directory, which automatic backups exclude, while
            // temp files go in the cache directory, which the system may clear. Only the first
            // caller's context is used.
            val cacheDir = File(context.getNoBackupFilesDir(), "bm/renderer/cache")
            val tempDir = File(context.getCacheDir(), "bm/renderer/temp")
            // The core and the cache share one formatter instance and one size calculator
            // instance.
            val fileNameFormatter = FileNameFormatter()
            val sizeCalculator = SizeCalculator.DEFAULT
            val diskCore = DiskCacheCore(
                context,
                tempDir,
                sizeCalculator,
                fileNameFormatter
            )
            val instance = DiskCache(
                cacheDir,
                diskCore,
                rendererLazy.value,
                sizeCalculator,
                fileNameFormatter
            )
            cacheInstance = instance
            return instance
        }
    }
}
