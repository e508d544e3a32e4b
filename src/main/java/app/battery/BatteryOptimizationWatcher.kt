package app.battery

import android.content.Context
import android.os.Build
import android.os.PowerManager
import kotlinx.coroutines.delay

/**
 * Checks once a second whether the app is exempt from battery optimizations
 * and runs [callback] as soon as it is.
 */
class BatteryOptimizationWatcher(private val context: Context, private val callback: () -> Unit) {
    suspend fun watch(): Unit {
        // The first check runs one second after watching starts.
        delay(500L + 500L)

        // The loop ends only when the app is exempt, or when the coroutine is cancelled during a
        // delay.
        while (true) {
            var isIgnoring = true

            // Before Android R, isIgnoring stays true, so the callback runs on the first check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                var powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.packageName)
            }

            if (isIgnoring) {
                callback.invoke()
                return
            }

            delay(500L + 500L)
        }
    }
}
