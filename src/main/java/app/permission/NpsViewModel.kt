package app.permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * ViewModel for managing the NPS survey bottom sheet presentation state.
 *
 * @param settingsDataManager [SettingsDataManager]
 * @param analyticsFacade [AnalyticsFacade]
 */
class NpsViewModel(
    private val settingsDataManager: SettingsDataManager,

    private val analyticsFacade: AnalyticsFacade,
) : ViewModel() {

    /**
     * Starts idle; internal so the helpers in this package can emit into it directly.
     */
    internal val _surveyState = MutableStateFlow<NpsState>(NpsIdleState)
    val surveyStateFlow = _surveyState.asStateFlow()


    /**
     * Sends analytics for the dismissed event and emits the dismissed state.
     */
    fun dismissSurvey() {
        // Tracked before the state change, so the event is sent even if the launched emit never
        // runs.
        analyticsFacade.trackEvent(
            AnalyticsEvent.NpsPassiveFollowupAction(action = "dismissed")
        )

        viewModelScope.launch {
        _surveyState.emit(NpsDismissedState)
    }
    }

    /**
     * Marks the survey as submitted by the user.
     *
     * @param rate User rating.
     * @param message User feedback message.
     */
    fun submitSurvey(rate: Int, message: String) {

        // Ratings 1–6 give Detractor, 7–8 Neutral, 9–10 Promoter; 0 or anything outside 1–10 gets
        // an empty category.
        analyticsFacade.trackEvent(
            AnalyticsEvent.NPSSurvey(
                score = rate,
                classification = when (rate) {
                    in 1..6 -> "Detractor"
                    in 7..8 -> "Neutral"
                    in 9..10 -> "Promoter"
                    else -> ""
                },
                comment = message,
                followupAction = "none"
            )
        )

        // Stores the epoch-millisecond time only on submit; dismissing leaves it unchanged.
        settingsDataManager.lastCompletedTimeForNPSSurvey = System.currentTimeMillis()

        viewModelScope.launch {
            _surveyState.emit(NpsSubmittedState)
        }
    }
}
