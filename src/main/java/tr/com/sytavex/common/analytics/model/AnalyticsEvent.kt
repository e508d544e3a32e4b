package tr.com.sytavex.common.analytics.model

/**
 * The private constructor limits events to the nested types here. Event names and property keys
 * are the exact strings reported, so renaming one splits the data. Events without properties pass
 * null rather than an empty map.
 */
sealed class AnalyticsEvent private constructor(
    val eventName: String,
    val properties: Map<String, Any?>? = null
) {


    data object AppLaunched
        : AnalyticsEvent(
        eventName = "App Launched",
        properties = null
    )

    data object GarreTiaSDKInitialized
        : AnalyticsEvent(
        eventName = "Garretia SDK Initialized",
        properties = null
    )

    /**
     * If no trigger is given, the attempt is recorded as coming from an app launch.
     */
    data class AppUnlockedAttempted(
        val isSuccessful: Boolean,
        val appPackageName: String,
        val lockTrigger: String = "App Launch"
    ) : AnalyticsEvent(
        eventName = "App Unlocked Attempted",
        properties = mapOf(
            "Successfully Unlocked?" to isSuccessful,
            "App Package Name" to appPackageName,
            "Lock Trigger" to lockTrigger
        )
    )

    data class AppUsageLimitAdded(
        val appPackageName: String,
        val timeLimit: String
    ) : AnalyticsEvent(
        eventName = "App Usage Limit Added",
        properties = mapOf(
            "App Package Name" to appPackageName,
            "Time Limit" to timeLimit
        )
    )

    data class AppUsageLimitDeleted(
        val appPackageName: String
    ) : AnalyticsEvent(
        eventName = "App Usage Limit Deleted",
        properties = mapOf("App Package Name" to appPackageName)
    )

    data class BatteryPermissionScreenShown(
        val variant: String
    ) : AnalyticsEvent(
        eventName = "Battery Permission Screen Shown",
        properties = mapOf("Variant" to variant)
    )


    data class AdClickBlocked(
        val placement: String,
        val type: String,
        val variant: String,
        val blockReason: String = "click_guard",
        val sessionClickCount: Int? = null
    ) : AnalyticsEvent(
        eventName = "Ad Click Blocked",
        properties = mutableMapOf<String, Any?>(
            "Placement" to placement,
            "Type" to type,
            "Variant" to variant,
            "Block Reason" to blockReason
        ).apply {
            // The key is added only when a count is given, so a missing count leaves the key out
            // rather than sending a null value.
            sessionClickCount?.let { put("Session Click Count", it) }
        }
    )

    data class AppLockToggleChanged(
        val isEnabled: Boolean
    ) : AnalyticsEvent(
        eventName = "AppLock Toggle Changed",
        properties = mapOf("is_enabled" to isEnabled)
    )

    data class BiometricToggled(
        val isEnabled: Boolean,
        val screenName: String
    ) : AnalyticsEvent(
        "Biometric Toggled",
        properties = mapOf(
            "Enabled?" to isEnabled,
            "Screen" to screenName
        )
    )


    /**
     * These keys are snake_case, unlike most events here. The duration is in milliseconds.
     */
    data class AdDisplayDuration(
        val adType: String,
        val duration_ms: Long,
        val screenTag: String,
    ) : AnalyticsEvent(
        eventName = "Ad Display Duration",
        properties = mapOf(
            "ad_type" to adType,
            "duration_ms" to duration_ms,
            "screen_tag" to screenTag
        )
    )

}
