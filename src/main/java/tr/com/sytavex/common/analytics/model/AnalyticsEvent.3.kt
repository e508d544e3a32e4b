package tr.com.sytavex.common.analytics.model

/**
 * Each subclass fixes its event name and parameter keys, and these strings are what gets recorded.
 * Renaming one separates new events from older ones. Naming styles differ between events (title
 * case vs snake_case) and must be kept as written.
 */
sealed class AnalyticsEvent(
    val eventName: String,
    val parameters: Map<String, Any> = emptyMap()
) {
    data class HomePromoBannerClicked(val bannerType: String) : AnalyticsEvent(
        eventName = "Home Promo Banner Clicked",
        parameters = mapOf("banner_type" to bannerType)
    )
    data class HomePromoBannerDismissed(val bannerType: String) : AnalyticsEvent(
        eventName = "Home Promo Banner Dismissed",
        parameters = mapOf("banner_type" to bannerType)
    )
    data class HomePromoBannerShown(val bannerType: String) : AnalyticsEvent(
        eventName = "Home Promo Banner Shown",
        parameters = mapOf("banner_type" to bannerType)
    )
    data class InitialPasscodeSet(val type: String) : AnalyticsEvent(
        eventName = "Initial Passcode Set",
        parameters = mapOf("Passcode Type" to type)
    )

    /**
     * Values keep their Kotlin types: a Boolean here and Ints in the promo events. Whatever reads
     * parameters must handle more than strings.
     */
    data class LockStateToggled(val isLocked: Boolean, val packageName: String, val source: String) : AnalyticsEvent(
        eventName = "Lock State Toggled",
        parameters = mapOf(
            "Is Locked?" to isLocked,
            "App Package Name" to packageName,
            "Source" to source
        )
    )

    data class KeysRewardedClicked(val screenName: String) : AnalyticsEvent(
        eventName = "keys_rewarded_clicked",
        parameters = mapOf("screen_name" to screenName)
    )

    data class InterstitialLoopBypassTriggered(
        val appPackageName: String,
        val adNetworkName: String
    ) : AnalyticsEvent(
        eventName = "Interstitial Loop Bypass Triggered",
        parameters = mapOf(
            "App Package Name" to appPackageName,
            "Ad Network Name" to adNetworkName
        )
    )

    /**
     * Shown, clicked and dismissed use the same two keys, so the three events carry comparable
     * fields.
     */
    data class LockScreenPromoShown(val promoCount: Int, val promoDayFromInstall: Int) : AnalyticsEvent(
        eventName = "ls_promo_showed",
        parameters = mapOf(
            "ls_promo_count" to promoCount,
            "promo_day_from_install" to promoDayFromInstall
        )
    )
    data class LockScreenPromoClicked(val promoCount: Int, val promoDayFromInstall: Int) : AnalyticsEvent(
        eventName = "ls_promo_clicked",
        parameters = mapOf(
            "ls_promo_count" to promoCount,
            "promo_day_from_install" to promoDayFromInstall
        )
    )
    data class LockScreenPromoDismissed(val promoCount: Int, val promoDayFromInstall: Int) : AnalyticsEvent(
        eventName = "ls_promo_dismissed",
        parameters = mapOf(
            "ls_promo_count" to promoCount,
            "promo_day_from_install" to promoDayFromInstall
        )
    )
}
