/*
 * The kind picks the result: 0 returns the WindowManager, 1 the ActivityManager, and any other
 * kind launches the interstitial ad activity for the foreground package and returns Unit.
 */
package app.applock.overlay

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import tr.com.sytavex.common.ads.common.InterstitialAdActivity

class ServiceProvider(
    private val owner: LockOverlayController,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> owner.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        1 -> owner.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        else -> {
            val context = owner.context
            Intent(context, InterstitialAdActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("extra_locked_package", owner.foregroundPackage)
            }.also { context.startActivity(it) }
            // Cleared after the launch; every call with the last kind starts a new activity.
            owner.adDialog = null
            Unit
        }
    }
}
