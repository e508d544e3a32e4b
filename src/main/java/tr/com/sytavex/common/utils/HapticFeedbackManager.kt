/*
 * Plays a short haptic pulse in two independent ways on one call. If a view is given, it is asked
 * for a context-click haptic that ignores the global haptic setting. Separately, the system
 * vibrator, if the device has one, runs for the requested milliseconds. One call can therefore
 * trigger both.
 */
package tr.com.sytavex.common.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View

object HapticFeedbackManager {

    /**
     * Pulse length in milliseconds used when the caller passes none.
     */
    const val DEFAULT_VIBRATION_MS = 50L

    fun trigger(
        context: Context,
        view: View? = null,
        vibrationMs: Long = DEFAULT_VIBRATION_MS
    ) {
        // Layer 1: View-level haptic
        view?.performHapticFeedback(
            HapticFeedbackConstants.CONTEXT_CLICK,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )

        // Layer 2: Vibrator-level
        (context.getSystemService(Vibrator::class.java))
            ?.takeIf { it.hasVibrator() }
            ?.let { vibrator ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and above, a one-shot effect at the device's default amplitude is
                    // played.
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            vibrationMs,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    // Below API 26 only the duration-based vibrate call exists, so its deprecation
                    // warning is suppressed here.
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(vibrationMs)
                }
            }
    }
}
