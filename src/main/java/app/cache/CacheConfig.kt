/*
 * Builds the cache from device memory. init picks a fraction of the heap, 0.2, or 0.15 on low-RAM
 * devices. buildCache turns that fraction into a byte limit and returns the cache together with
 * the object pool it shares.
 */
package app.cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.adapter.TaggedHolder
import logging.AppLogger
import memory.SizedCache
import pool.ObjectPool

class CacheConfig(
    val context: Context
) {
    val cacheEnabled = true
    val memoryPercent: Double
    val poolEnabled = true

    init {
        var result = 0.2
        try {
            val activityManager = context.getSystemService(ActivityManager::class.java)!!
            // Low RAM cihazlarda 0.15-ə endir
            if (activityManager.isLowRamDevice) {
                result = 0.15
            }
        } catch (e: Exception) {
            // Default 0.2 istifadə et
        }
        memoryPercent = result
    }

    fun buildCache(): CacheBundle {
        // poolEnabled is always true, so an ObjectPool of capacity 8 is used.
        val objectPool = if (poolEnabled) ObjectPool(capacity = 8) else AppLogger()

        val cache: Cache = if (cacheEnabled) {
            // Example: 0.2 × 256 MB × 1048576 gives 53687091 bytes after truncation. Large-heap
            // apps use largeMemoryClass, and any failure keeps 256.
            val sizeLimit = if (memoryPercent > 0.0) {
                // Memory class alınamazsa 256 MB kabul edilir
                var maxMemoryMB = 256
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    maxMemoryMB = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }
                } catch (e: Exception) {
                    // Default 256 istifadə et
                }
                (memoryPercent * maxMemoryMB * 1024.0 * 1024.0).toInt()
            } else {
                0
            }

            // memoryPercent is always 0.2 or 0.15, so TaggedHolder is reached only when the memory
            // class makes the limit truncate to zero.
            if (sizeLimit > 0) {
                SizedCache(
                    maxSize = sizeLimit,
                    pool = objectPool
                )
            } else TaggedHolder(objectPool, 11)
        } else TaggedHolder(objectPool, 11)

        return CacheBundle(
            cache = cache,
            pool = objectPool
        )
    }
}
