/*
 * Handles the buttons of the recovery-keyword screen. In save mode, the listener reads the typed
 * answer and the selected question from the fragment. It passes them, with the fragment's
 * settings, analytics and stateHolder objects, to saveRecoveryAnswer. Only a true result navigates
 * back, so a rejected answer keeps the user on the screen with its toast shown. On success,
 * saveRecoveryAnswer writes the answer and the question name to SettingsDataManager and then
 * reports the change through two analytics calls.
 */
package app.settings.listeners

import android.content.Context
import android.view.View
import app.secure.ThemeDataManager
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.presentation.fragment.ChangeRecoveryKeywordFragment
import tr.com.sytavex.common.extension.shortToast
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity

// mode 0 validates and saves the answer, any other mode only navigates back
class ChangeRecoveryKeywordClickListener(
    private val fragment: ChangeRecoveryKeywordFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(
        v: View?,
    ) {
        when (mode) {
            0 -> {
                if (saveRecoveryAnswer(
                        fragment.requireContext(), fragment.binding.answerEditText.text.toString(),
                        fragment.getSelectedSecretQuestion(), fragment.settingsDataManager,
                        fragment.analyticsFacade, fragment.stateHolder,
                    )
                ) {
                    fragment.goBack()
                }
            }

            else -> {
                fragment.goBack()
            }
        }
    }
}

/**
 * Checks a recovery answer and stores it with its question; true when saved. An empty field gets
 * its own prompt before the length check, so the two refusals show different messages.
 */
fun saveRecoveryAnswer(
    context: Context,
    answer: String,
    question: QuestionSecurity,
    settingsDataManager: SettingsDataManager,
    analyticsFacade: AnalyticsFacade,
    themeDataManager: ThemeDataManager,
): Boolean {
    if (answer == "") {
        context.shortToast(context.getString(R.string.please_enter_the_answer_to_the_secret_question))
        return false
    }
    // This is reached only for non-empty input, so lengths 1 and 2 fail here. For example, "ab" is
    // refused and "abc" is saved.
    if (answer.length <= 2) {
        context.shortToast(context.getString(R.string.your_answers_must_be_at_least_3_characters_long))
        return false
    }
    Analytics.instance().settingUpdate(context, "change_security_question", "", "system_security")
    // Nothing is stored until both checks pass, so a refused answer leaves the previous question
    // and answer in place.
    settingsDataManager.secretAnswerAfterRemoveEncrypt = answer
    settingsDataManager.secretQuestion = question.name
    analyticsFacade.trackEvent(AnalyticsEvent.SecurityQuestionChanged(question.name, "Settings"))
    analyticsFacade.updateUserProperties(themeDataManager.getUserProperties())
    return true
}
