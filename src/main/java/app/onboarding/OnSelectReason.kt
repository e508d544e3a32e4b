/*
 * Onboarding event whose payload is the ExitReason the user picked.
 */
package app.onboarding

data class OnSelectReason(val reason: ExitReason) : OnboardingEvent
