/*
 * Reports free, used and total space and a used percentage for the data directory and the external
 * storage directory. It also tests whether both have more than a given number of megabytes free.
 * Each usage getter first calls restat on its StatFs and then has four private helpers read the
 * same refreshed block counts, so one MemoryUsage comes from a single snapshot.
 */
package com.jallania.applockpro.core.utils

import android.os.Environment
import android.os.StatFs
import app.ui.utils.formatMemorySize

/**
 * StatFs values are read when each instance is created, so the usage figures read them again on every
 * access.
 */
object MemoryHelper {
    /**
     * Created when the object is first accessed, each pointing at one fixed directory.
     */
    private val statExternalMemory = StatFs(Environment.getExternalStorageDirectory().absolutePath)
    private val statOSMemory = StatFs(Environment.getRootDirectory().absolutePath)
    private val statInternalMemory = StatFs(Environment.getDataDirectory().absolutePath)

    val internalMemoryUsage: MemoryUsage
        get() {
            // restat rereads the filesystem, so the helpers below see current block counts rather
            // than those from creation.
            statInternalMemory.restat(Environment.getDataDirectory().absolutePath)
            return MemoryUsage(
                freeInternalMemory(),
                busyInternalMemory(),
                totalInternalMemory(),
                usageInternalMemoryAsPercent()
            )
        }

    val externalMemoryUsage: MemoryUsage
        get() {
            statExternalMemory.restat(Environment.getExternalStorageDirectory().absolutePath)
            return MemoryUsage(
                freeExternalMemory(),
                busyExternalMemory(),
                totalExternalMemory(),
                usageExternalMemoryAsPercent()
            )
        }

    private fun freeInternalMemory(): MemorySize {
        val blockSize = statInternalMemory.blockSizeLong
        val freeBlocks = statInternalMemory.availableBlocksLong
        return formatMemorySize(freeBlocks * blockSize)
    }

    private fun busyInternalMemory(): MemorySize {
        val blockSize = statInternalMemory.blockSizeLong
        val freeBlocks = statInternalMemory.availableBlocksLong
        // availableBlocksLong counts the blocks an app may use, so blocks the system reserves
        // count as used here.
        val busyBlocks = statInternalMemory.blockCountLong - freeBlocks
        return formatMemorySize(busyBlocks * blockSize)
    }

    private fun totalInternalMemory(): MemorySize {
        val blockSize = statInternalMemory.blockSizeLong
        val allBlocks = statInternalMemory.blockCountLong
        return formatMemorySize(allBlocks * blockSize)
    }

    private fun usageInternalMemoryAsPercent(): Int {
        val allBlocks = statInternalMemory.blockCountLong
        val freeBlocks = statInternalMemory.availableBlocksLong
        // Integer division truncates: 1000 blocks with 250 available give 75. A filesystem
        // reporting zero blocks makes this divide by zero and throw ArithmeticException.
        return ((allBlocks - freeBlocks) * 100 / allBlocks).toInt()
    }

    private fun freeExternalMemory(): MemorySize {
        val blockSize = statExternalMemory.blockSizeLong
        val freeBlocks = statExternalMemory.availableBlocksLong
        return formatMemorySize(freeBlocks * blockSize)
    }

    private fun busyExternalMemory(): MemorySize {
        val blockSize = statExternalMemory.blockSizeLong
        val freeBlocks = statExternalMemory.availableBlocksLong
        val busyBlocks = statExternalMemory.blockCountLong - freeBlocks
        return formatMemorySize(busyBlocks * blockSize)
    }

    private fun totalExternalMemory(): MemorySize {
        val blockSize = statExternalMemory.blockSizeLong
        val allBlocks = statExternalMemory.blockCountLong
        return formatMemorySize(allBlocks * blockSize)
    }

    private fun usageExternalMemoryAsPercent(): Int {
        val allBlocks = statExternalMemory.blockCountLong
        val freeBlocks = statExternalMemory.availableBlocksLong
        return ((allBlocks - freeBlocks) * 100 / allBlocks).toInt()
    }

    /**
     * These return raw byte counts, unlike the internal and external helpers, which go through
     * formatMemorySize.
     */
    private fun freeOSMemory(): Long {
        val blockSize = statOSMemory.blockSizeLong
        val freeBlocks = statOSMemory.availableBlocksLong
        return freeBlocks * blockSize
    }

    private fun busyOSMemory(): Long {
        return totalOSMemory() - freeOSMemory()
    }

    private fun totalOSMemory(): Long {
        val blockSize = statOSMemory.blockSizeLong
        val allBlocks = statOSMemory.blockCountLong
        return allBlocks * blockSize
    }

    /**
     * Checks storage memories has available space or not.
     * @return Returns true if both internal and external memory has more than [minRequiredSpaceAsMB] megabytes free
     */
    fun isStorageAvailable(minRequiredSpaceAsMB: Int): Boolean {
        // The 1024L factors keep the product a Long: 3000 MB is 3,145,728,000 bytes, past the Int
        // maximum of 2,147,483,647.
        val freeSpaceForCheckAsByte = minRequiredSpaceAsMB * 1024L * 1024L
        val internalMemory = internalMemoryUsage
        val externalMemory = externalMemoryUsage
        // The comparison is strictly greater, so a volume with exactly the requested space fails;
        // both getters restat first, so the check uses fresh values.
        return internalMemory.freeSpace.sizeLong > freeSpaceForCheckAsByte &&
                externalMemory.freeSpace.sizeLong > freeSpaceForCheckAsByte
    }

    data class MemoryUsage(
        val freeSpace: MemorySize,
        val busySpace: MemorySize,
        val totalSpace: MemorySize,
        val percent: Int
    )

    /**
     * sizeLong carries the value compared in isStorageAvailable; toString joins size and type with
     * a space, so the defaults give a single space.
     */
    data class MemorySize(
        val sizeLong: Long,
        val size: String = "",
        val type: String = ""
    ) {
        override fun toString(): String {
            return "$size $type"
        }
    }
}
