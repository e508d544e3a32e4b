package app.applock.apps.models

/**
 * The user's answer to the website-blocker promo, stored as [value] in
 * SettingsDataManager.webBlockerInterestStatus (which reads "none" until answered).
 */
enum class PromoStatus(val value: String) {
    INTERESTED("interested"),
    NOT_INTERESTED("not_interested"),
    DISMISSED("dismissed"),
}
