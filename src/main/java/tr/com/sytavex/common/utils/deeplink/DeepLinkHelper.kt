/*
 * Turns incoming URIs into DeepLinkType values, sends them to a registered navigation handler, and
 * also builds URIs in the reverse direction. A URI enters handleDeepLink, parseDeepLink matches
 * its scheme and path to a type, and executeDeepLink reads query parameters straight from the URI
 * before calling the matching handler method. The handler is the only mutable state and must be
 * set before links arrive, or recognized links are dropped with a log line.
 */
package tr.com.sytavex.common.utils.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Deep link parsing and navigation helper
 */
class DeepLinkHelper(
    private val context: Context,
    private val analyticsFacade: AnalyticsFacade,
    private val premiumManager: PremiumManager
) {
    
    private val tag = "DeepLinkHelper"
    
    /**
     * Navigation handler interface for deep links
     */
    interface DeepLinkNavigationHandler {
        fun navigateToHome()
        fun navigateToThemes(themeId: String? = null)
        /**
         * Receives the source query value, or "deeplink" when it is absent, so this helper never
         * passes null.
         */
        fun navigateToPremium(source: String? = null)
        fun navigateToSpecialOffers(offerId: String? = null)
        /**
         * From this helper, params holds every query parameter of the link; it may be empty but is
         * never null.
         */
        fun navigateToFeaturePromotion(featureName: String, params: Map<String, String>? = null)
        fun navigateToSettings(section: String? = null)
        fun navigateToProfile()
        fun navigateToAppLockSetup()
        fun navigateToIntruderCatcher()
        fun navigateToBreakTime()
        fun onDeepLinkFailed(error: String, deepLink: String)
    }
    
    /**
     * Holds one handler at a time; setNavigationHandler replaces any earlier one.
     */
    private var navigationHandler: DeepLinkNavigationHandler? = null
    
    /**
     * Set navigation handler for deep link processing
     */
    fun setNavigationHandler(handler: DeepLinkNavigationHandler) {
        this.navigationHandler = handler
    }
    
    /**
     * Remove navigation handler
     */
    fun removeNavigationHandler() {
        navigationHandler = null
    }

    /**
     * Handle incoming deep link intent
     */
    fun handleDeepLink(intent: Intent?): Boolean {
        // A null intent, or one without data, returns false without parsing.
        return intent?.data?.let { handleDeepLink(it) } ?: false
    }
    
    /**
     * Handle deep link URI
     */
    fun handleDeepLink(uri: Uri): Boolean {
        // True only means the URI matched a known type, even if no handler was set. False covers
        // unmatched URIs and any exception from parsing or from a handler call, which is logged
        // rather than propagated.
        return try {
            val deepLinkType = parseDeepLink(uri)
            if (deepLinkType != null) {
                executeDeepLink(deepLinkType, uri)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            val logger: Timber.Forest = Timber.Forest
            // A Timber tag applies to the next log call only, so it is set right before each
            // message.
            logger.tag(tag)
            logger.e(e, "Failed to handle deep link: $uri")
            false
        }
    }
    
    /**
     * Parse deep link URI into DeepLinkType
     */
    private fun parseDeepLink(uri: Uri): DeepLinkType? {
        val scheme = uri.scheme
        val host = uri.host
        // Path matching below is exact, so /themes/ with a trailing slash returns null.
        val path = uri.path
        val pathSegments = uri.pathSegments
        
        // Handle custom scheme links and https links on the app's host
        if (scheme == "applockpro" || (scheme == "https" && host == "links.example")) {
            
            return when {
                // Home
                path == "/home" || path == "/" -> DeepLinkType.Home
                
                // Themes
                path == "/themes" -> DeepLinkType.Themes()
                
                // Premium
                path == "/premium" -> DeepLinkType.Premium()
                
                // Special Offers
                path == "/offers" -> DeepLinkType.SpecialOffers()
                
                // Settings
                path == "/settings" -> DeepLinkType.Settings()
                
                // Profile
                path == "/profile" -> DeepLinkType.Profile
                
                // App Lock Setup
                path == "/applock-setup" -> DeepLinkType.AppLockSetup
                
                // Intruder Catcher
                path == "/intruder-catcher" -> DeepLinkType.IntruderCatcher
                
                // Break Time
                path == "/break-time" -> DeepLinkType.BreakTime
                
                // Feature promotions
                path?.startsWith("/feature") == true -> {
                    // /feature/vault gives the segments [feature, vault] and the name vault. A
                    // bare /feature has no second segment and returns null. The prefix test also
                    // accepts /features/x.
                    val featureName = pathSegments?.getOrNull(1)
                    if (featureName != null) {
                        DeepLinkType.FeaturePromotion(featureName)
                    } else null
                }
                
                else -> null
            }
        }
        
        // Any other scheme, or https on another host, is not treated as a deep link.
        return null
    }
    
    /**
     * Execute deep link navigation
     */
    private fun executeDeepLink(deepLinkType: DeepLinkType, uri: Uri) {
        // Copied to a local because a mutable property can't be smart cast to non-null.
        val handler = navigationHandler
        if (handler == null) {
            val logger: Timber.Forest = Timber.Forest
            logger.tag(tag)
            logger.i("Navigation handler not set, cannot execute deep link")
            return
        }
        
        // Parsed types carry only default fields, so every parameter except FeaturePromotion's
        // name is read from the URI here.
        when (deepLinkType) {
            is DeepLinkType.Home -> {
                handler.navigateToHome()
            }
            
            is DeepLinkType.Themes -> {
                val themeId = uri.getQueryParameter("theme_id")
                handler.navigateToThemes(themeId)
            }
            
            is DeepLinkType.Premium -> {
                val source = uri.getQueryParameter("source") ?: "deeplink"
                handler.navigateToPremium(source)
            }
            
            is DeepLinkType.SpecialOffers -> {
                val offerId = uri.getQueryParameter("offer_id")
                handler.navigateToSpecialOffers(offerId)
            }
            
            is DeepLinkType.FeaturePromotion -> {
                val params = extractQueryParameters(uri)
                handler.navigateToFeaturePromotion(deepLinkType.featureName, params)
            }
            
            is DeepLinkType.Settings -> {
                val section = uri.getQueryParameter("section")
                handler.navigateToSettings(section)
            }
            
            is DeepLinkType.Profile -> {
                handler.navigateToProfile()
            }
            
            is DeepLinkType.AppLockSetup -> {
                handler.navigateToAppLockSetup()
            }
            
            is DeepLinkType.IntruderCatcher -> {
                handler.navigateToIntruderCatcher()
            }
            
            is DeepLinkType.BreakTime -> {
                handler.navigateToBreakTime()
            }
        }
    }
    
    /**
     * Extract query parameters from URI
     */
    private fun extractQueryParameters(uri: Uri): Map<String, String> {
        val params = mutableMapOf<String, String>()
        
        // getQueryParameter returns the first decoded value, so for ?a=1&a=2 the map holds a=1.
        uri.queryParameterNames.forEach { paramName ->
            uri.getQueryParameter(paramName)?.let { value ->
                params[paramName] = value
            }
        }
        
        return params
    }
    
    /**
     * Generate deep link URI for navigation
     */
    fun generateDeepLink(deepLinkType: DeepLinkType, params: Map<String, String>? = null): String {
        // Must mirror the paths parseDeepLink accepts, so that generated links parse back to the
        // same type.
        val basePath = when (deepLinkType) {
            is DeepLinkType.Home -> "/home"
            is DeepLinkType.Themes -> "/themes"
            is DeepLinkType.Premium -> "/premium"
            is DeepLinkType.SpecialOffers -> "/offers"
            is DeepLinkType.FeaturePromotion -> "/feature/${deepLinkType.featureName}"
            is DeepLinkType.Settings -> "/settings"
            is DeepLinkType.Profile -> "/profile"
            is DeepLinkType.AppLockSetup -> "/applock-setup"
            is DeepLinkType.IntruderCatcher -> "/intruder-catcher"
            is DeepLinkType.BreakTime -> "/break-time"
        }
        
        val uri = Uri.parse("applockpro://app$basePath").buildUpon()
        
        // Add query parameters
        params?.forEach { (key, value) ->
            uri.appendQueryParameter(key, value)
        }
        
        return uri.build().toString()
    }
}
