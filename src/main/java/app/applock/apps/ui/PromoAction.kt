package app.applock.apps.ui

/**
 * The website-blocker promo dialog's choices.
 */
enum class PromoAction {
    KEEP_UPDATED,
    NOT_INTERESTED,
    CLOSED,
}
