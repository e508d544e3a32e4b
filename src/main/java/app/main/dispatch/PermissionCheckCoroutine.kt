package app.main.dispatch

import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.jallania.applockpro.features.main.presentation.fragment.NewPermissionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/* Once a second, checks on the IO dispatcher whether battery optimizations are ignored and, if so, moves on from the main dispatcher; stops when the scope is no longer active or the fragment is destroyed. */
suspend fun CoroutineScope.checkBatteryOptimizationWhenReady(fragment: NewPermissionFragment) {
    // This returns before the first delay if already cancelled or destroyed.
    if (!isActive || fragment.destroyed) return
    delay(1000)
    while (true) {
        // A null context means the fragment is detached. The iteration is skipped, but polling
        // continues.
        val context = fragment.context
        if (context != null) {
            val ignoring = withContext(Dispatchers.IO) {
                // Below API 30 the check counts as passed, so navigation happens on the first
                // poll.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(
                        context.packageName,
                    )
                } else {
                    true
                }
            }
            // The loop exits after navigating, so navigateToAutoStartStep runs only once.
            if (ignoring) {
                withContext(Dispatchers.Main) { fragment.navigateToAutoStartStep() }
                break
            }
        }
        if (!isActive || fragment.destroyed) break
        delay(1000)
    }
}
