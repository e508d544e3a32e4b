package app.settings.listeners

import android.view.View
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.presentation.fragment.ChangeRecoveryKeywordFragment
import tr.com.sytavex.common.extension.shortToast
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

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
                // An empty field gets its own prompt before the length check, so the two cases
                // show different messages.
                if (fragment.binding.answerEditText.text
                        .toString() == ""
                ) {
                    fragment.requireContext().shortToast(
                        fragment.resources.getString(
                            R.string.please_enter_the_answer_to_the_secret_question,
                        ),
                    )
                } else if (fragment.binding.answerEditText.length() > 2) {
                    Analytics.instance().settingUpdate(fragment.requireContext(), "change_security_question", "", "system_security")
                    // The answer and the selected question are stored together before the change
                    // is tracked.
                    fragment.settingsDataManager.secretAnswerAfterRemoveEncrypt =
                        fragment.binding.answerEditText.text
                            .toString()
                    fragment.settingsDataManager.secretQuestion = fragment.getSelectedSecretQuestion().name
                    fragment.analyticsFacade.trackEvent(AnalyticsEvent.SecurityQuestionChanged(fragment.getSelectedSecretQuestion().name, "Settings"))
                    fragment.analyticsFacade.updateUserProperties(fragment.stateHolder.getUserProperties())
                    // Only a saved answer navigates away. Both failure paths leave the screen
                    // open.
                    fragment.goBack()
                } else {
                    fragment.requireContext().shortToast(
                        fragment.resources.getString(
                            R.string.your_answers_must_be_at_least_3_characters_long,
                        ),
                    )
                }
            }

            else -> {
                fragment.goBack()
            }
        }
    }
}
