package app.onboarding2

import Ad.AppLockViewModel
import e2.FlowCollectorLambda

suspend fun OnboardingFlowCollector(
    viewModel: AppLockViewModel,
    onEvent: () -> Unit,
) {
    // Suspends until eventsFlow completes or the caller is cancelled.
    viewModel.eventsFlow.collect(FlowCollectorLambda(onEvent, 11))
}
