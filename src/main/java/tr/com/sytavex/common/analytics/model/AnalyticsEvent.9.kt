package tr.com.sytavex.common.analytics.model

/**
 * A null parameters map means the event carries no parameters.
 */
sealed class AnalyticsEvent(
    open val eventName: String,
    open val parameters: Map<String, Any?>? = null
) {

    data object SweepstakesTermsClicked : AnalyticsEvent("sweepstakes_terms_clicked", null)

    data class SystemPermissionGranted(val permissionType: String) :
        AnalyticsEvent(
            eventName = "System Permission Granted",
            parameters = mapOf("Permission Type" to permissionType)
        )

    data object TappedGetStarted : AnalyticsEvent("Tapped Get Started", null)

    data class ThemeDownloaded(val name: String) :
        AnalyticsEvent(
            eventName = "Theme Downloaded",
            parameters = mapOf("Name" to name)
        )

    data class ThemeSwitched(val themeType: String, val themeCategory: String) :
        AnalyticsEvent(
            eventName = "Theme Switched",
            parameters = mapOf(
                "Theme Type" to themeType,
                "Theme Category" to themeCategory,
            )
        )


    data class ThermalState(val thermalInfo: String) :
        AnalyticsEvent(
            eventName = "Thermal State",
            parameters = mapOf("Thermal Info" to thermalInfo)
        )

    data object TrialPaywallClosed : AnalyticsEvent("Trial Paywall Closed", null)

    /**
     * The Boolean is stored as a value, not as a string.
     */
    data class TrialToggled(val state: Boolean) :
        AnalyticsEvent(
            eventName = "Trial Toggled",
            parameters = mapOf(
                "state" to state
            )
        )

    /**
     * The count is part of the event name and no parameters are sent, so each count is a separate
     * event; for example, 3 gives "Unlocked 3 Times".
     */
    data class UnlockedNTimes(val unlockedTimes: Int) :
        AnalyticsEvent("Unlocked $unlockedTimes Times")

    data object UtilitiesAppLock1Unlock : AnalyticsEvent("utilities_applock_1_unlock", null)

    data object VaultAlbumCreated : AnalyticsEvent("Vault Album Created", null)
    data object VaultAlbumDeleted : AnalyticsEvent("Vault Album Deleted", null)

    /**
     * The "paywall_experiment" key is added only when an experiment is given; otherwise the map
     * holds just "Screen Name".
     */
    data class VisitScreen(
        val screenName: String,
        val paywallExperiment: String? = null,
    ) : AnalyticsEvent(
        eventName = "Visit Screen",
        parameters = mapOf("Screen Name" to screenName) +
                (paywallExperiment?.let { mapOf("paywall_experiment" to it) } ?: emptyMap())
    )

    data object WebpageError : AnalyticsEvent("Webpage Error", null)
    data object WebpageLoaded : AnalyticsEvent("Webpage Loaded", null)

    /**
     * The caller's string becomes the event name as-is, with no parameters.
     */
    data class WebsiteBlockerEvents(val event: String) : AnalyticsEvent(event)
}
