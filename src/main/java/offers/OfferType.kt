package offers

/**
 * The special offers a PaywallTrialDialog can show. [value] is the dialog's fragment tag; for the
 * app-open offers it is also the app-open count (AppOpenPaywallTracker) on which the offer fires.
 */
enum class OfferType(val value: String) {
    FIRST_OPEN_OFFER("first_open_offer"),
    PREVENT_EXIT_OFFER("prevent_exit_offer"),
    NON_CONSUMABLE_OFFER("non_consumable_offer"),
    CONSUMABLE_OFFER("consumable_offer"),
    FIRST_OFFER("3"),
    SECOND_OFFER("7"),
    THIRD_OFFER("14"),
}
