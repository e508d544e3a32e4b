package vq

import app.onboarding.OnboardingAppItem

/** Text of one item in a joined list; kind 13: an onboarding app by its name (OnboardingSummary's preview). */
class JoinTransform(private val kind: Int) : (OnboardingAppItem) -> CharSequence {
    override fun invoke(item: OnboardingAppItem): CharSequence = when (kind) {
        13 -> item.appName
        else -> throw IllegalArgumentException("No transform of kind $kind")
    }
}
