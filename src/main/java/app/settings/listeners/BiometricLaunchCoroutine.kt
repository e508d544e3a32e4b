/*
 * Runs BiometricScreenCollector each time the fragment reaches STARTED, cancels it when the
 * lifecycle drops below STARTED, and suspends until the lifecycle is destroyed.
 */
package app.settings.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment

suspend fun BiometricLaunchCoroutine(
    fragment: BiometricScreenFragment,
) {
    fragment.repeatOnLifecycle(
        state =
            Lifecycle.State
                .STARTED,
    ) {
        BiometricScreenCollector(
            fragment,
        )
    }
}
