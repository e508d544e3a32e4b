/*
 * Suspending effect that waits 1.5 seconds, then sends OnboardingDone to the view model;
 * cancelling the scope during the wait skips the action.
 */
package app.onboarding2

import app.mapping.OnboardingRevampViewModel
import app.onboarding.OnboardingDone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayThenNavigate(
    private val state: OnboardingRevampViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        state.onAction(OnboardingDone)
    }
}
