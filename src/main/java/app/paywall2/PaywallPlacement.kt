package app.paywall2

/**
 * Where the onboarding free-trial paywall is offered. Passed to the dialog as the serializable
 * "trigger_point" argument.
 */
enum class PaywallPlacement {
    BEFORE_PERMISSIONS,
    AFTER_ONBOARDING,
    FROM_NOTIFICATION,
}
