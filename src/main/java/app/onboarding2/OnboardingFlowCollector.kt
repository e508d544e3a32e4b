/*
 * Collects the view model's events flow, suspending until it ends or the caller is cancelled.
 */
package app.onboarding2

import app.mapping.AppLockViewModel
import collector.FlowCollectorLambda

suspend fun OnboardingFlowCollector(
    viewModel: AppLockViewModel,
    onEvent: () -> Unit,
) {
    viewModel.eventsFlow.collect(FlowCollectorLambda(onEvent, 11))
}
