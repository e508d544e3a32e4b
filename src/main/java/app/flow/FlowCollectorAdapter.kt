package app.flow

import app.onboarding.OnboardingComplete
import app.onboarding.OnboardingExit
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector with two callbacks; [kind] says what each emission runs.
 * Kind 26: an effect of the compose onboarding (CollectFlowEffect): past the last step runs
 * [first], back from the first step runs [second].
 */
class FlowCollectorAdapter(private val kind: Int, private val first: Any, private val second: Any) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            26 -> when (value) {
                OnboardingComplete -> (first as () -> Unit)()
                OnboardingExit -> (second as () -> Unit)()
            }
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}
