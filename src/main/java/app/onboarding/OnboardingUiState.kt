/*
 * Onboarding screen state: variant, current step, selected count, chosen reason, back
 * availability.
 */
package app.onboarding

data class OnboardingUiState(
    val variant: OnboardingVariant,
    val step: AppScreen,
    val selectedAppCount: Int,
    val selectedReason: ExitReason?,
    val canGoBack: Boolean
)
