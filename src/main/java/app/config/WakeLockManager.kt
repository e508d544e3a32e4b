/*
 * Holds one shared partial wake lock, controlled by the FF_WAKE_LOCK_IS_ACTIVE flag. When the flag
 * is off, the lock is released and dropped; when it is on, the lock is created if missing and then
 * acquired.
 */
package app.config

import android.content.Context
import android.os.PowerManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

object WakeLockManager {
    var wakeLock: PowerManager.WakeLock? = null

    fun updateWakeLock(context: Context) {
        if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_WAKE_LOCK_IS_ACTIVE)) {
            wakeLock?.let {
                if (it.isHeld) it.release()
            }
            wakeLock = null
        } else {
            if (wakeLock == null) {
                wakeLock =
                    (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "App::Applock"
                    )
            }
            // Acquiring only when the lock is not held keeps calls from stacking. The 600,000 ms
            // timeout ends the lock after ten minutes.
            wakeLock?.let { if (!it.isHeld) it.acquire(10 * 60 * 1000L) }
        }
    }
}
