/*
 * Collects fingerprint states while the activity is at least STARTED; collection is cancelled on
 * stop and begins again on the next start.
 */
package app.overlay.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.collectFingerPrintStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeFingerPrintState()
    }
}
