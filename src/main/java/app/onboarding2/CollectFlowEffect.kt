/*
 * Suspending effect that collects the view model's effect flow, handing each emitted effect to an
 * adapter built with the primary and secondary callbacks.
 */
package app.onboarding2

import app.flow.FlowCollectorAdapter
import app.mapping.OnboardingRevampViewModel
import kotlinx.coroutines.CoroutineScope

// ViewModel effect flow'u toplar.
internal class CollectFlowEffect(
    private val viewModel:    OnboardingRevampViewModel,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the scope is cancelled.
        viewModel.effectFlow.collect(FlowCollectorAdapter(26, onPrimary, onSecondary))
    }
}
