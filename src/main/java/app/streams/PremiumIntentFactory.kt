package app.streams

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens the paywall (PremiumComposeActivity). The activity reads
 * "offer_name" (the RevenueCat offering to show) and "placement" (the paywall source).
 */
object PremiumIntentFactory {
    @JvmStatic
    fun createIntent(
        activity: Context,
        source: String? = null,
        placement: String? = null,
        shouldShowInterstitial: Boolean = false,
    ): Intent =
        Intent().setClassName(activity, PREMIUM_ACTIVITY).apply {
            putExtra("offer_name", source)
            putExtra("placement", placement)
            putExtra("should_show_interstitial", shouldShowInterstitial)
        }

    /**
     * The form the settings, alert and spy-camera screens call: the placement is a number there,
     * passed on in its decimal form.
     */
    @JvmStatic
    fun createIntent(
        activity: Context,
        source: String?,
        placement: Int,
        shouldShowInterstitial: Boolean,
    ): Intent = createIntent(activity, source, placement.toString(), shouldShowInterstitial)

    // By name, so this factory does not depend on the paywall screen's own class.
    private const val PREMIUM_ACTIVITY =
        "com.jallania.applockpro.features.premium_compose.PremiumComposeActivity"
}
