package discovery

import androidx.annotation.StringRes
import deeplink.DeepLink

/**
 * The features a feature-discovery push can present: WorkScheduler enqueues one push per entry,
 * (day - 1) days after install, and the worker and the tap trampoline look the entry up by name.
 * The tree names no entries, so none are listed and nothing is scheduled.
 */
enum class FeatureDiscoveryFeature(
    val day: Int,
    val analyticsName: String,
    val deepLink: DeepLink,
    val notificationId: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
) {
    ;

    companion object {
        /**
         * The entry with this name, or null for null or an unknown name.
         */
        fun findByName(name: String?): FeatureDiscoveryFeature? = entries.firstOrNull { it.name == name }
    }
}
