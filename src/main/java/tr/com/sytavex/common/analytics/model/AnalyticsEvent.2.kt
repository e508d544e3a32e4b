package tr.com.sytavex.common.analytics.model

/**
 * Names and payload keys are passed verbatim, including spaces, punctuation and mixed casing, so
 * editing one yields a different event or parameter. A null payload means no parameters.
 */
sealed class AnalyticsEvent(val name: String, val payload: Map<String, Any>? = null) {

    data class FileLibraryScanned(val feature: String, val resultsFound: Boolean) : AnalyticsEvent(
        name = "File Library Scanned",
        payload = mapOf("Feature" to feature, "Results Found" to resultsFound)
    )

    data class FingerPrintToggled(val isEnabled: Boolean) : AnalyticsEvent(
        name = "Finger Print Toggled",
        payload = mapOf("Enabled?" to isEnabled)
    )

    data class FilesDeletedOrOptimized(val feature: String) : AnalyticsEvent(
        name = "Files Deleted / Optimized",
        payload = mapOf("Feature" to feature)
    )

    data class DarkModeEnabled(val deviceDarkMode: String) : AnalyticsEvent(
        name = "dark_mode_enabled",
        payload = mapOf("device_mode" to deviceDarkMode)
    )

    /**
     * Shares "device_mode" with DarkModeEnabled; only the event name tells them apart.
     */
    data class DarkModeDisabled(val deviceDarkMode: String) : AnalyticsEvent(
        name = "dark_mode_disabled",
        payload = mapOf("device_mode" to deviceDarkMode)
    )

    data class ExitReason(val exitReason: String) : AnalyticsEvent(
        name = "App exit reason",
        payload = mapOf("Exit info" to exitReason)
    )
    /**
     * The list is flattened into one string, so ["coins", "gem"] is sent as "coins, gem" and an
     * empty list as an empty string.
     */
    data class ChestRewardsCollected (val rewards: List<String>) : AnalyticsEvent(
        name = "chest_rewards_collected",
        payload = mapOf("rewards" to rewards.joinToString(", "))
    )

    data object ChestSpendClicked : AnalyticsEvent(
        name = "chest_spend_clicked",
        payload = null
    )

    data object FreeAccessClicked : AnalyticsEvent(
        name = "Free Access Clicked",
        payload = null
    )

    data class FreeTrialSource(val source: String) : AnalyticsEvent(
        name = "free_trial_source",
        payload = mapOf("source" to source)
    )

    // ── Feature Discovery ──────────────────────────────────────────────────────

    data class FeatureDiscoveryPushScheduled(val featureName: String, val dayNumber: Int) : AnalyticsEvent(
        name = "Feature_Discovery_Push_Scheduled",
        payload = mapOf("feature_name" to featureName, "day_number" to dayNumber)
    )

    /**
     * Same keys as the scheduled and opened events, so the three can be matched per feature and
     * day.
     */
    data class FeatureDiscoveryPushSent(val featureName: String, val dayNumber: Int) : AnalyticsEvent(
        name = "Feature_Discovery_Push_Sent",
        payload = mapOf("feature_name" to featureName, "day_number" to dayNumber)
    )

    data class FeatureDiscoveryPushOpened(val featureName: String, val dayNumber: Int) : AnalyticsEvent(
        name = "Feature_Discovery_Push_Opened",
        payload = mapOf("feature_name" to featureName, "day_number" to dayNumber)
    )
}
