package app.onboarding

/**
 * Onboarding group of a first-launch user (FF_ONBOARDING_NEW_FLOW_V1): CONTROL keeps the welcome
 * screen; REIMAGINED and DYNAMIC_PAYWALL go to the revamped onboarding.
 */
enum class OnboardingVariant {
    CONTROL,
    REIMAGINED,
    DYNAMIC_PAYWALL,
}
