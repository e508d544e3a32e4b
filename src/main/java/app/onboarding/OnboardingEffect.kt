package app.onboarding

/** One-off results of the revamped onboarding. */
sealed interface OnboardingEffect

/** Past the last step. */
data object OnboardingComplete : OnboardingEffect

/** Back from the first step. */
data object OnboardingExit : OnboardingEffect
