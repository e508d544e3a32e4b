package tr.com.sytavex.common.premium

import android.content.Intent
import app.streams.PremiumIntentFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/**
 * Holds the premium state. The flag is stored in SettingsDataManager (IS_PREMIUM) and mirrored in a
 * StateFlow, so collectors of isPremiumState() see every change made through premium/setPremium.
 */
@Singleton
class PremiumManager @Inject constructor(
    private val settingsDataManager: SettingsDataManager,
) {
    private val premiumStateFlow = MutableStateFlow(settingsDataManager.isPremium)

    /**
     * The tabs are laid out for the premium state read by the last updatePremiumTab().
     */
    var premiumTab: Boolean = settingsDataManager.isPremium
        private set

    // Named apart on the JVM so getPremium()/setPremium() below can be called from Kotlin too.
    var premium: Boolean
        @JvmName("premiumValue") get() = settingsDataManager.isPremium
        @JvmName("premiumValue") set(value) {
            settingsDataManager.isPremium = value
            premiumStateFlow.value = value
        }

    /**
     * The id the user is known by in purchases; the same stored user id the repository hands out.
     */
    val userId: String
        get() = settingsDataManager.userId

    fun getPremium(): Boolean = premium

    fun setPremium(isPremium: Boolean) {
        premium = isPremium
    }

    fun isPremiumState(): StateFlow<Boolean> = premiumStateFlow.asStateFlow()

    fun updatePremiumTab() {
        premiumTab = premium
    }

    /**
     * MREC and banner ads are shown to free users only.
     */
    fun canShowMrect(): Boolean = !premium

    /**
     * The paywall variant: the stored premium type as a number, 0 (the default paywall) when none
     * is stored.
     */
    val currentPremiumType: Int
        get() = settingsDataManager.premiumType?.toIntOrNull() ?: 0

    /**
     * Called by the lock screen after a non-premium overlay display is counted. The tree gives no
     * body for it: the lock-screen interstitial itself is decided in
     * LockOverlayController.decideAdAction.
     */
    fun checkShowInterstitial() {}

    /**
     * Opens the paywall at once, with no offer named.
     */
    fun launchDirectPaywall() {
        openPaywall(null, "direct")
    }

    /**
     * Opens the paywall for a premium-only feature; the default variant shows the premium-features
     * offer, any other variant the plain paywall.
     */
    fun premiumFeatureDialog(isDefaultType: Boolean) {
        val offerName = if (isDefaultType) {
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PREMIUM_FEATURES_OFFER_NAME)
        } else {
            null
        }
        openPaywall(offerName, "premium_feature")
    }

    // Started from the application context, so it needs a new task. Buying is left to the paywall.
    private fun openPaywall(offerName: String?, placement: String) {
        val context = settingsDataManager.context
        context.startActivity(
            PremiumIntentFactory.createIntent(context, offerName, placement)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
