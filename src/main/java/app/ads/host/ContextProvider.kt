package app.ads.host

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

/**
 * AdsScreen's one-off effect: reports the visit of the notification configuration screen (the
 * name the fragment-based screen reports too).
 */
class ContextProvider(
    private val analyticsFacade: AnalyticsFacade,
) {
    suspend fun run() {
        analyticsFacade.visitScreen("Notification Configuration Screen")
    }
}
