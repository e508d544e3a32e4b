package permission

import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/**
 * Reports how many apps the user locked during onboarding, with the onboarding group the welcome
 * screen assigned ("variant" for the new flow, "control" otherwise).
 */
class OnboardingJob(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val group = if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_ONBOARDING_NEW_FLOW_V1) == "variant") {
            "variant"
        } else {
            "control"
        }
        activity.analyticsFacade.trackEvent(
            AnalyticsEvent.OnboardingAppsLocked(activity.settingsDataManager.lockedAppCount, group)
        )
    }
}
