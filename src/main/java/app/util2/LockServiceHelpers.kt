package app.util2

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import com.jallania.applockpro.App
import com.jallania.applockpro.features.service.AppLockService

/**
 * App-wide static helpers of the lock service and views. Only the app's own helpers live here;
 * library calls are made on the library directly.
 */
object LockServiceHelpers {

    /**
     * Since API 26 getRunningServices lists only the caller's own services, which covers
     * AppLockService.
     */
    @JvmStatic
    fun isAppLockServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return manager.getRunningServices(Int.MAX_VALUE).any {
            it.service.className == AppLockService::class.java.name
        }
    }

    /**
     * After a reboot or an app update: starts the lock service again when the lock is switched on.
     */
    @JvmStatic
    fun startServiceOnBoot(context: Context) {
        val app = App.getAppInstance(context)
        if (app.settingsDataManager.isAppLockStatus) {
            app.setServiceRunning(true)
        }
    }

    /**
     * Density-independent pixels to whole pixels on this screen, e.g. 16 dp at density 2.75 gives
     * 44 px.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
