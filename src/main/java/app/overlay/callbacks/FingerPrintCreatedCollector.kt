/*
 * Starts fingerprint authentication each time the activity reaches CREATED, and suspends the
 * caller until the activity is destroyed.
 */
package app.overlay.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.observeFingerPrintCreated() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        startFingerPrintAuth()
    }
}
