/*
 * Closed set of deep link destinations, each with a fixed snake_case analytics name. Parsing fills
 * in only FeaturePromotion's name, leaving the other optional fields null.
 */
package tr.com.sytavex.common.utils.deeplink

/**
 * Deep link types with analytics names and parameters
 */
sealed class DeepLinkType(val analyticsName: String) {
    
    object Home : DeepLinkType("home")
    
    /**
     * Stays null when parsed; theme_id reaches navigation straight from the URI.
     */
    data class Themes(val themeId: String? = null) : DeepLinkType("themes")
    
    data class Premium(val source: String? = null) : DeepLinkType("premium")
    
    data class SpecialOffers(val offerId: String? = null) : DeepLinkType("special_offers")
    
    data class FeaturePromotion(val featureName: String) : DeepLinkType("feature_promotion")
    
    data class Settings(val section: String? = null) : DeepLinkType("settings")
    
    object Profile : DeepLinkType("profile")
    
    object AppLockSetup : DeepLinkType("applock_setup")
    
    object IntruderCatcher : DeepLinkType("intruder_catcher")
    
    object BreakTime : DeepLinkType("break_time")


}
