/*
 * After a 90 ms delay, starts FingerPrintActivity in a fresh task from the application context,
 * clearing any existing task and skipping the transition animation.
 */
package app.home.ui

import android.content.Intent
import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity
import kotlinx.coroutines.delay

/** Pornește ecranul de amprentă după o scurtă pauză. */
internal class FingerprintLaunchJob(
    private val fragment: LockScreenOverlayView,
) {
    suspend fun run() {
        delay(90L)
        val intent =
            Intent(fragment.context.applicationContext, FingerPrintActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                )
            }
        // An application context has no task of its own, so NEW_TASK is required for this start to
        // succeed.
        fragment.context.applicationContext.startActivity(intent)
    }
}
