/*
 * Names the premium features, each of which maps to its own dialog resources.
 */
package tr.com.sytavex.common.compose.components.dialog

enum class PremiumFeatureType {
    ADVANCED_ANALYTICS,
    MOST_SECURE_APPLOCK,
    SECURITY_AUTOMATED,
    PREMIUM_STEALTH_FEATURE,
    MAKE_APPLOCK_YOURS
}
