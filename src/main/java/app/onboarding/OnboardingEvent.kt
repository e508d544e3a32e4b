package app.onboarding

/** User actions of the revamped onboarding, handled by its view model's onAction. */
sealed interface OnboardingEvent

/** Back from the current step. */
data object OnBack : OnboardingEvent

/** The current step finished on its own (a permission came back granted, for instance). */
data object OnStepDone : OnboardingEvent

/** The step's primary button. */
data object OnContinue : OnboardingEvent

/** The step's skip button. */
data object OnSkip : OnboardingEvent

/** The onboarding's navigation host is shown; nothing to do. */
data object NavigationHost : OnboardingEvent

/** The last step's pause is over (DelayThenNavigate): the onboarding moves on as from a continue. */
data object OnboardingDone : OnboardingEvent
