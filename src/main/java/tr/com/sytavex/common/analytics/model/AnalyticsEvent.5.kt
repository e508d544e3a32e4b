package tr.com.sytavex.common.analytics.model

/**
 * Each subclass fixes its own event name and property keys. These strings are what gets reported,
 * so renaming one changes the reported event. Events with no details leave properties null rather
 * than an empty map.
 */
sealed class AnalyticsEvent(
    val eventName: String,
    val properties: Map<String, Any?>? = null,
) {
    // Ads
    data class MaxLoadError(
        val type: String,
        val adUnitId: String,
        val errorCode: String,
    ) : AnalyticsEvent(
            eventName = "MAX Load Error",
            properties = mapOf(
                "Ad Unit ID" to adUnitId,
                "Type" to type,
                "Error Code" to errorCode,
            ),
        )

    data class NewAppAlertShown(
        val appPackageName: String,
    ) : AnalyticsEvent(
            eventName = "New App Alert Shown",
            properties = mapOf("app_package_name" to appPackageName),
        )

    // Notification
    data object NotificationsEnabled : AnalyticsEvent("Notifications Enabled")

    data object NotificationsDisabled : AnalyticsEvent("Notifications Disabled")

    // NPS
    data class NPSSurvey(
        val score: Int,
        val classification: String,
        val comment: String,
        val followupAction: String,
    ) : AnalyticsEvent(
            eventName = "NPS_Submitted",
            properties = mapOf(
                "nps_score" to score,
                "score_bucket" to
                    when {
                        /**
                         * Buckets follow the score thresholds: 9 or more is "promoter", 7 or 8 is
                         * "passive", anything lower is "detractor". For example, a score of 8 is
                         * sent as "passive". Only the score, bucket and follow-up action go into
                         * properties.
                         */
                        score >= 9 -> "promoter"
                        score >= 7 -> "passive"
                        else -> "detractor"
                    },
                "followup_action" to followupAction,
            ),
        )

    data class NpsPromoterRedirect(
        val result: String,
    ) : AnalyticsEvent(
            eventName = "NPS_Promoter_Redirect",
            properties = mapOf("result" to result),
        )

    data object NPSSurveySkipped : AnalyticsEvent("NPS Survey Skipped")

    data class NpsPassiveFollowupAction(
        val action: String,
    ) : AnalyticsEvent(
            eventName = "NPS_Passive_Followup_Action",
            properties = mapOf("action" to action),
        )

    data object NpsPassiveFollowupShown : AnalyticsEvent("NPS_Passive_Followup_Shown")

    // Onboarding
    data class OnboardingFunnelStep(
        val step: String,
        val group: String,
    ) : AnalyticsEvent(
            eventName = "Onboarding Funnel Step",
            properties = mapOf(
                "Onboarding Step" to step,
                "FF_Onboarding_New_Flow_V1" to group,
            ),
        )

    data object OnboardingBiometricsSkipped : AnalyticsEvent("Biometrics Skipped")

    /**
     * Uses the same group key as OnboardingFunnelStep, so locked-app counts can be split by the
     * same onboarding variant.
     */
    data class OnboardingAppsLocked(
        val count: Int,
        val group: String,
    ) : AnalyticsEvent(
            eventName = "Onboarding Apps Locked",
            properties = mapOf(
                "Apps Locked Count" to count,
                "FF_Onboarding_New_Flow_V1" to group,
            ),
        )

    // Passcode
    data class PasscodeChanged(
        val type: String,
    ) : AnalyticsEvent(
            eventName = "Passcode Changed",
            properties = mapOf("Passcode Type" to type),
        )

    // Vault - Media
    data object MediaAddedToVault : AnalyticsEvent("Media Added to Vault")

    data object MediaDeletedFromVault : AnalyticsEvent("Media Deleted from Vault")

    data object MediaSharedFromVault : AnalyticsEvent("Media Shared from Vault")

    data object MediaExportedFromVault : AnalyticsEvent("Media Exported from Vault")
}
