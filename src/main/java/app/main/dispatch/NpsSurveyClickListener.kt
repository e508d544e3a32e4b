/*
 * Routes clicks in the NPS survey dialog by the type code given at construction: rating
 * submission, remind-me-later, survey submission, a tools follow-up and dismissal. Each branch
 * reads or writes through the fragment's view model. Follow-up actions are launched in
 * viewModelScope, so they run apart from the click handler.
 */
package app.main.dispatch

import android.view.View
import androidx.lifecycle.viewModelScope
import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.presentation.fragment.NPSSurveyDialogFragment
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.extension.shortToast

class NpsSurveyClickListener(private val fragment: NPSSurveyDialogFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // A score of 0 is treated as no rating chosen, so a toast asks for a selection and
                // nothing is recorded.
                if (fragment.score == 0) {
                    shortToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.nps_survey_action_select),
                    )
                } else {
                    val viewModel = fragment.viewModel
                    val score = fragment.score
                    val analyticsFacade = viewModel.analyticsFacade
                    val settingsDataManager = viewModel.settingsDataManager
                    // 9 and above: promoter, 7 and 8: passive, below: detractor
                    if (score >= 9) {
                        settingsDataManager.setLastCompletedTimeForNPSSurvey(System.currentTimeMillis())
                        analyticsFacade.trackEvent(AnalyticsEvent.NPSSurvey(score, "Promoter", "", "play_store"))
                        viewModel.viewModelScope.launch { viewModel.onPromoterRated() }
                    } else if (score >= 7) {
                        settingsDataManager.setLastCompletedTimeForNPSSurvey(System.currentTimeMillis())
                        analyticsFacade.trackEvent(AnalyticsEvent.NPSSurvey(score, "Passive", "", "popup"))
                        analyticsFacade.trackEvent(AnalyticsEvent.NpsPassiveFollowupShown)
                        viewModel.viewModelScope.launch { viewModel.onPassiveRated() }
                    } else {
                        // Detractors, for example a score of 5, record no completion time and no
                        // NPSSurvey event here, and only the view model callback runs.
                        viewModel.viewModelScope.launch { viewModel.onDetractorRated() }
                    }
                }
            }
            1 -> {
                val viewModel = fragment.viewModel
                // Stores the remind-later timestamp rather than the completion time, and logs the
                // survey as skipped.
                viewModel.settingsDataManager.setLastRemindMeLaterTimeForNPSSurvey(System.currentTimeMillis())
                viewModel.analyticsFacade.trackEvent(AnalyticsEvent.NPSSurveySkipped)
                viewModel.viewModelScope.launch { viewModel.onRemindMeLater() }
            }
            // Types 2 and 3 behave the same way, submitting the stored score with the fragment's
            // comment.
            2 -> {
                fragment.viewModel.submitSurvey(fragment.score, fragment.comment)
            }
            3 -> {
                fragment.viewModel.submitSurvey(fragment.score, fragment.comment)
            }
            4 -> {
                val viewModel = fragment.viewModel
                // Logs the passive follow-up action as tools_visited before notifying the view
                // model.
                val action = AnalyticsEvent.NpsPassiveFollowupAction("tools_visited")
                viewModel.analyticsFacade.trackEvent(action)
                viewModel.viewModelScope.launch { viewModel.onToolsVisited() }
            }
            5 -> {
                fragment.viewModel.dismissSurvey()
            }
            else -> {
                // Type 5 and any unknown code both just dismiss the survey.
                fragment.viewModel.dismissSurvey()
            }
        }
    }
}
