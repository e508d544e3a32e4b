/*
 * Suspending effect that polls once a second until a readiness check passes, then starts
 * OnboardingRevampActivity and calls onDone, returning early without launching if the finished
 * flag turns true first.
 */
package app.onboarding2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.jallania.applockpro.features.onboarding_revamp.OnboardingRevampActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LaunchOnboardingAfterDelay(
    private val finishedState: MutableState<Boolean>,
    private val isReadyCheck: () -> Boolean,
    private val onDone: () -> Unit,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Bitmediyse her saniye hazır olup olmadığına bakar
        do {
            if (finishedState.value) {
                return
            }
            // The readiness check runs only after a delay, so at least one second passes before
            // launch even when already ready.
            delay(1000L)
        } while (!isReadyCheck())

        // An exception from starting the activity is swallowed, so onDone still runs.
        runCatching {
            val intent = Intent(context, OnboardingRevampActivity::class.java).addFlags(131072)
            context.startActivity(intent)
        }

        onDone()
    }
}
