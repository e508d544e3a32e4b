/*
 * Converts a byte count into a MemoryHelper.MemorySize that holds the raw count, the value rounded
 * to at most two decimals and a unit label, stepping by 1024 from Byte up to EB.
 */
package app.ui.utils

import com.jallania.applockpro.core.utils.MemoryHelper
import java.text.DecimalFormat

/**
 * Each branch divides by the lower bound of its range. For example, 1536 bytes falls in the KB
 * range and gives 1536/1024 = 1.5, formatted as "1.5". "#.##" drops trailing zeros, so 2048 gives
 * "2". The decimal separator follows the default locale, and negative counts land in the Byte
 * branch.
 */
fun formatMemorySize(memoryBytes: Long) = when {
    memoryBytes < 1024 -> {
        val formatter = DecimalFormat("#.##").format(memoryBytes.toDouble())
        MemoryHelper.MemorySize(memoryBytes, formatter, "Byte")
    }

    memoryBytes in 1024..<1048576 -> {
        val formatter =
            DecimalFormat("#.##").format(memoryBytes.toDouble() / 1024)
        MemoryHelper.MemorySize(memoryBytes, formatter, "KB")
    }

    memoryBytes in 1048576..<1073741824 -> {
        val formatter =
            DecimalFormat("#.##").format(memoryBytes.toDouble() / 1048576)
        MemoryHelper.MemorySize(memoryBytes, formatter, "MB")
    }

    memoryBytes in 1073741824..<1099511627776 -> {
        val formatter =
            DecimalFormat("#.##").format(memoryBytes.toDouble() / 1073741824)
        MemoryHelper.MemorySize(memoryBytes, formatter, "GB")
    }

    memoryBytes in 1099511627776..<1125899906842624 -> {
        val formatter = DecimalFormat("#.##").format(
            memoryBytes.toDouble() / 1099511627776,
        )
        MemoryHelper.MemorySize(memoryBytes, formatter, "TB")
    }

    memoryBytes in 1125899906842624..<1152921504606846976 -> {
        val formatter = DecimalFormat("#.##").format(
            memoryBytes.toDouble() / 1125899906842624,
        )
        MemoryHelper.MemorySize(memoryBytes, formatter, "PB")
    }

    memoryBytes >= 1152921504606846976 -> {
        val formatter =
            DecimalFormat("#.##").format(memoryBytes.toDouble() / 1152921504606846976)
        MemoryHelper.MemorySize(memoryBytes, formatter, "EB")
    }

    else -> {
        MemoryHelper.MemorySize(memoryBytes, "0", "??")
    }
}
