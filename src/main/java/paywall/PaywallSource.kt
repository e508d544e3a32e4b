package paywall

/**
 * The premium feature a paywall dialog is shown for, passed as the dialog's target.
 */
enum class PaywallSource {
    INTRUDER,
    ADVANCED_ANALYTICS,
    MOST_SECURE_APPLOCK,
}
