package app.applock.apps.ui

/**
 * The home screen's feature-promo banners, in rotation order. NONE means no banner; its name is
 * stored as the last shown banner.
 */
enum class PromoType {
    WEBSITE_BLOCKER,
    SPY_CAM,
    BIOMETRIC,
    THEMES,
    NONE,
}
