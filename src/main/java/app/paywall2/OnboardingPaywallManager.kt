/*
 * Decides whether a placement gets the onboarding paywall, then shows OnboardingPaywallDialog and
 * saves the trial setup. showPaywallIfEligible checks the app flavour and shouldShowPaywall,
 * matches the API trial config to the placement, logs the source and writes the trial fields
 * before showing. onComplete runs on each early exit and otherwise from the dialog's
 * dismissCallback, so the caller can continue its flow either way.
 */
package app.paywall2

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.jallania.applockpro.features.onboarding_paywall.presentation.fragment.OnboardingPaywallDialog
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.SetClassPackage

class OnboardingPaywallManager(
    val premiumManager: PremiumManager,
    val settingsDataManager: SettingsDataManager,
    val analyticsFacade: AnalyticsFacade,
) {
    fun showPaywallIfEligible(
        fragmentManager: FragmentManager,
        placement: PaywallPlacement,
        onComplete: () -> Unit,
    ) {
        // Ineligible users go straight to onComplete with no settings written.
        if (!SetClassPackage.isApplockPro() || shouldShowPaywall(placement).not()) {
            onComplete()
            return
        }

        val config = settingsDataManager.freeTrialConfigFromAPI

        // Config 1 or 2 targets the screen before permissions and 3 or 4 the one after onboarding;
        // notification placements show for any config value.
        val shouldShow =
            when (placement) {
                PaywallPlacement.BEFORE_PERMISSIONS ->
                    config in listOf(1, 2)

                PaywallPlacement.AFTER_ONBOARDING ->
                    config in listOf(3, 4)

                PaywallPlacement.FROM_NOTIFICATION -> true
            }

        if (!shouldShow) {
            onComplete()
            return
        }

        // AFTER_ONBOARDING reports the same source as BEFORE_PERMISSIONS.
        val source = when (placement) {
            PaywallPlacement.BEFORE_PERMISSIONS -> "onboarding"
            PaywallPlacement.AFTER_ONBOARDING -> "onboarding"
            PaywallPlacement.FROM_NOTIFICATION -> "push_notification"
        }
        analyticsFacade.trackEvent(AnalyticsEvent.FreeTrialSource(source))

        val args = Bundle().apply {
            putSerializable("trigger_point", placement)
        }

        val dialog = OnboardingPaywallDialog().apply {
            arguments = args
            dismissCallback = {
                onComplete()
            }
        }

        // show commits a fragment transaction, which cannot happen after the host's state is
        // saved, so the paywall is skipped and nothing is recorded.
        if (fragmentManager.isStateSaved) {
            onComplete()
            return
        }

        // Record the free-trial setup that is shown to the user
        settingsDataManager.freeTrialEnabled = true
        settingsDataManager.freeTrialSource =
            if (settingsDataManager.isOrganicOrPaid) "organic" else settingsDataManager.singularCampaign
        // Configs 1 and 3 give a 3-day trial, 2 and 4 a 7-day one; a notification shown with
        // config 0 records 0 days and an empty position.
        settingsDataManager.freeTrialDays =
            when (config) {
                1, 3 -> 3
                2, 4 -> 7
                else -> 0
            }
        settingsDataManager.freeTrialPosition =
            when (config) {
                1, 2 -> "before_permissions"
                3, 4 -> "after_onboarding"
                else -> ""
            }

        dialog.show(fragmentManager, "OnboardingPaywallDialog")
    }

    /**
     * Notification placements only require the user not to be premium; onboarding placements also
     * require an organic or paid install, or a singularCampaign equal to the FF_UA_CAMPAIGN flag
     * value.
     */
    private fun shouldShowPaywall(placement: PaywallPlacement): Boolean {
        val isPremium = premiumManager.premium
        return if (placement == PaywallPlacement.FROM_NOTIFICATION) {
            !isPremium
        } else {
            val isOrganicOrPaid = settingsDataManager.isOrganicOrPaid
            val singularCampaign = settingsDataManager.singularCampaign
            val uaCampaign = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_UA_CAMPAIGN).value
            !isPremium && (isOrganicOrPaid || singularCampaign == uaCampaign)
        }
    }
}
