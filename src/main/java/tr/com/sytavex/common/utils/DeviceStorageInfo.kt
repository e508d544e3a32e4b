/*
 * Reports device storage as a Pair of total and free bytes. On Android O and later it walks the
 * storage volumes and returns StorageStatsManager figures for the first volume whose lookup
 * succeeds. It returns (0, 0) when either service is missing or every volume fails. Older versions
 * read the partition holding the app's files directory.
 */
package tr.com.sytavex.common.utils

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import java.io.File
import java.util.UUID

class DeviceStorageInfo {
    fun getDeviceInfo(context: Context): Pair<Long, Long> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager?
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager?

            if (storageManager != null && storageStatsManager != null) {
                val storageVolumes = storageManager.storageVolumes
                for (volume in storageVolumes) {
                    val uuidStr = volume.uuid
                    // A null uuid marks the primary volume, which StorageStatsManager addresses as
                    // UUID_DEFAULT; a uuid not in standard UUID form makes fromString throw inside
                    // the try, so that volume is skipped.
                    val uuid = if (uuidStr == null) StorageManager.UUID_DEFAULT else UUID.fromString(uuidStr)
                    try {
                        val totalSpace = storageStatsManager.getTotalBytes(uuid)
                        val freeSpace = storageStatsManager.getFreeBytes(uuid)
                        // Returns on the first success, so later volumes are never counted and the
                        // result is not a sum.
                        return Pair(totalSpace, freeSpace)
                    } catch (e: Exception) {
                        // Hata oluştuğunda bir sonraki volume'ü dene
                    }
                }
            }
            return Pair(0L, 0L) // Hiçbir volume'den bilgi alınamazsa varsayılan değerler
        } else {
            val totalSpace = File(context.filesDir.absoluteFile.toString()).totalSpace
            val freeSpace = File(context.filesDir.absoluteFile.toString()).freeSpace
            return Pair(totalSpace, freeSpace)
        }
    }
}
