package offers

/**
 * The special offers a PaywallTrialDialog can show. [value] is the dialog's fragment tag; for the
 * app-open offers it is also the app-open count (AppOpenPaywallTracker) on which the offer fires.
 * The dialog's three special discounts are the app-open offers (its `when` holds them in the order
 * of app.premium.OfferEnumMappings: the trial offer, then the first, second and third).
 */
enum class OfferType(val value: String) {
    FIRST_OPEN_OFFER("first_open_offer"),
    FIRST_OFFER("3"),
    SECOND_OFFER("7"),
    THIRD_OFFER("14"),
}
