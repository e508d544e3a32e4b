package tr.com.sytavex.common.extension

import android.os.Build

/**
 * Manufacturer checks, case-insensitive on Build.MANUFACTURER.
 */
fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)

fun isSamsung(): Boolean = Build.MANUFACTURER.equals("samsung", ignoreCase = true)

fun isXiaomiAndTecno(): Boolean = isXiaomi() || Build.MANUFACTURER.equals("TECNO", ignoreCase = true)
