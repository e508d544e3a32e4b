package app.paywall

import androidx.compose.ui.platform.ComposeView
import android.content.Context
import offers.OfferType
import app.util.shouldCountAppOpen
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.premium.PremiumManager
import timber.log.Timber

/**
 * Manages special offer timing for the paywall overlay that appears on app open.
 *
 * Responsible for:
 * - Incrementing [SettingsDataManager.totalAppOpenCountForPaywall] on each app open
 * - Determining which [OfferType] to display based on the current app-open count
 * - Exposing [offerState] for the UI layer to observe
 */
class AppOpenPaywallTracker(
    private val context: Context,
    private val premiumManager: PremiumManager,
    private val settingsDataManager: SettingsDataManager,
) {
    /** The offer's compose view while one is on screen; MainActivity clears it when destroyed. */
    var offerState: ComposeView? = null

    /** Called when an offer should be shown. [offer] is the offer type to render. */
    var onOfferSelected: ((offer: OfferType) -> Unit)? = null

    /** Called when no offer should be shown (premium user, disabled flag, or no match). */
    var onNoOffer: (() -> Unit)? = null

    /**
     * Increment the cross-session app open count and log the new value.
     *
     * Does nothing when [shouldCountAppOpen] returns false.
     */
    fun incrementAppOpenCount() {
        // When the check fails the count stays put, so that open cannot trigger an offer.
        if (!context.shouldCountAppOpen()) return

        // The stored count only grows here, and offers match exact values, so each offer can fire
        // on one app open at most.
        settingsDataManager.totalAppOpenCountForPaywall += 1
        val log = Timber.Forest
        log.tag("APP_OPEN_COUNT")
        log.d("${settingsDataManager.totalAppOpenCountForPaywall}")
    }

    /**
     * Determine which special offer (if any) should be shown based on the
     * current app-open count and fire the appropriate callback.
     *
     * Checks:
     * 1. The remote config feature flag [HarnessDefaults.FF_SHOW_SPECIAL_OFFER_ON_APP_OPEN]
     * 2. The user is not already a premium subscriber
     * 3. The current app-open count matches one of the scheduled offer triggers
     */
    fun checkSpecialOffer() {
        val isFeatureEnabled = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SHOW_SPECIAL_OFFER_ON_APP_OPEN)
        // When the flag is off, the premium state is not read at all.
        val isOfferApplicable = isFeatureEnabled && !premiumManager.premium

        if (isOfferApplicable) {
            val totalAppOpen = settingsDataManager.totalAppOpenCountForPaywall

            // This is an exact match, so counts between or beyond the trigger values give no
            // offer. If two OfferType values were equal, the earlier branch would win.
            val selectedOffer: OfferType? = when (totalAppOpen.toString()) {
                OfferType.FIRST_OFFER.value -> OfferType.FIRST_OFFER
                OfferType.SECOND_OFFER.value -> OfferType.SECOND_OFFER
                OfferType.THIRD_OFFER.value -> OfferType.THIRD_OFFER
                else -> null
            }

            if (selectedOffer != null) {
                onOfferSelected?.invoke(selectedOffer)
            } else {
                onNoOffer?.invoke()
            }
        } else {
            // Both the "not applicable" path and the "no match" path report through onNoOffer. If
            // no callback is set, nothing happens.
            onNoOffer?.invoke()
        }
    }
}
