/*
 * Runs an NPS survey: handleAction turns each user action into some mix of a new step in the UI
 * state flow, a one-off event on a buffered channel, an analytics event and a timestamp in
 * settings. State starts at the Score step; a chosen score leads to the Play Store, the passive
 * follow-up step or the message step, and the message path ends at ThankYou. Completion time is
 * stored for promoters, passives and sent messages, while remind-me-later stores its own time.
 */
package nps2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import nps.NpsStep
import nps.NpsSurveyAction
import nps.NpsSurveyEvent
import nps.NpsSurveyUiState
import nps.NextToMessage
import nps.RemindMeLater
import nps.PassiveToolsVisitedAction
import nps.PassiveDismissed
import nps.VisitScreen
import nps.PromoterRedirect
import nps.ScoreSelected
import nps.SendScoreAndMessage
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

class NpsSurveyViewModel(
    private val settingsDataManager: SettingsDataManager,
    private val analyticsFacade: AnalyticsFacade
) : ViewModel() {

    private val _uiState = MutableStateFlow(NpsSurveyUiState(step = NpsStep.Score))
    val uiState: StateFlow<NpsSurveyUiState> = _uiState.asStateFlow()

    /**
     * Events here go to a single collector and wait in the buffer until read; trySend never
     * suspends, so handleAction stays an ordinary function.
     */
    private val eventChannel = Channel<NpsSurveyEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()


    fun handleAction(action: NpsSurveyAction) {
        when (action) {
            is ScoreSelected -> {
                val score = action.score
                when {
                    // Bands: 9 and up promote, 7 or 8 are passive, anything lower, including 0,
                    // asks for a message; e.g. a score of 8 fails the first test and stops at the
                    // second.
                    score >= 9 -> {
                        // Promoter — direkt Play Store
                        settingsDataManager.lastCompletedTimeForNPSSurvey = System.currentTimeMillis()
                        analyticsFacade.trackEvent(AnalyticsEvent.NPSSurvey(score, "Promoter", "", "play_store"))
                        eventChannel.trySend(NpsSurveyEvent.OpenPlayStore)
                    }
                    score >= 7 -> {
                        // Pasif — takip ekranına geç
                        settingsDataManager.lastCompletedTimeForNPSSurvey = System.currentTimeMillis()
                        analyticsFacade.trackEvent(AnalyticsEvent.NPSSurvey(score, "Passive", "", "popup"))
                        // State is replaced whole, so fields other than step go back to their
                        // defaults.
                        _uiState.value = NpsSurveyUiState(step = NpsStep.PassiveFollowup)
                        analyticsFacade.trackEvent(AnalyticsEvent.NpsPassiveFollowupShown)
                    }
                    else -> {
                        // Detractor — mesaj ekranına geç
                        _uiState.value = NpsSurveyUiState(step = NpsStep.Message)
                    }
                }
            }
            is NextToMessage -> {
                _uiState.value = NpsSurveyUiState(step = NpsStep.Message)
            }
            is SendScoreAndMessage -> {
                val score = action.score
                // Scores map 1–6 to Detractor, 7–8 to Neutral, 9–10 to Promoter; 0 or any value
                // outside 1..10 gets an empty category.
                val category = when {
                    score in 1..6 -> "Detractor"
                    score == 7 || score == 8 -> "Neutral"
                    score == 9 || score == 10 -> "Promoter"
                    else -> ""
                }
                analyticsFacade.trackEvent(
                    AnalyticsEvent.NPSSurvey(score, category, action.message, "none")
                )
                // Unlike the detractor branch of ScoreSelected, which only changes the step, this
                // path records the completion time.
                settingsDataManager.lastCompletedTimeForNPSSurvey = System.currentTimeMillis()
                _uiState.value = NpsSurveyUiState(step = NpsStep.ThankYou)
            }
            is RemindMeLater -> {
                // Kullanıcı "Remind me later" basarsa loglansın.
                settingsDataManager.lastRemindMeLaterTimeForNPSSurvey = System.currentTimeMillis()
                analyticsFacade.trackEvent(AnalyticsEvent.NPSSurveySkipped)
                eventChannel.trySend(NpsSurveyEvent.SkipSurvey)
            }
            is VisitScreen -> {
                analyticsFacade.visitScreen("NPS Survey")
            }
            is PassiveToolsVisitedAction -> {
                // Pasif follow-up CTA'sı tıklandı — sonuç bu aksiyonda bilinir, burada track edilir.
                analyticsFacade.trackEvent(AnalyticsEvent.NpsPassiveFollowupAction("tools_visited"))
                eventChannel.trySend(NpsSurveyEvent.ToolsVisited)
            }
            is PassiveDismissed -> {
                analyticsFacade.trackEvent(AnalyticsEvent.NpsPassiveFollowupAction("dismissed"))
                // Reuses the skip event but, unlike RemindMeLater, stores no reminder time.
                eventChannel.trySend(NpsSurveyEvent.SkipSurvey)
            }
            is PromoterRedirect -> {
                // Only tracked; no state, event or setting changes.
                val result = if (action.success) "success" else "error"
                analyticsFacade.trackEvent(AnalyticsEvent.NpsPromoterRedirect(result))
            }
        }
    }
}
