package discovery

import androidx.annotation.StringRes
import com.jallania.applockpro.R
import deeplink.DeepLink

/**
 * The features a feature-discovery push can present: WorkScheduler enqueues one push per entry,
 * (day - 1) days after install, and the worker and the tap trampoline look the entry up by name.
 * The tree names no features: the one entry is the premium features, on day 3 (WorkScheduler's
 * example), opening the paywall a notification opens (DeepLink.ONBOARDING_PAYWALL).
 */
enum class FeatureDiscoveryFeature(
    val day: Int,
    val analyticsName: String,
    val deepLink: DeepLink,
    val notificationId: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
) {
    PREMIUM(3, "premium", DeepLink.ONBOARDING_PAYWALL, 3003, R.string.feature_discovery_premium_title, R.string.feature_discovery_premium_message),
    ;

    companion object {
        /**
         * The entry with this name, or null for null or an unknown name.
         */
        fun findByName(name: String?): FeatureDiscoveryFeature? = entries.firstOrNull { it.name == name }
    }
}
