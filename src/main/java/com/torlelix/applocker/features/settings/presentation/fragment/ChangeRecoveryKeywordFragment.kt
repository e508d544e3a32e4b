/*
 * Lets the user choose one of four secret questions and a keyword for recovery. onCreateView binds
 * the views and checks the radio button that matches the stored question. onViewCreated wires
 * save, which maps the checked button back to a question name and rejects an empty keyword or a
 * missing selection. Otherwise save stores the question, the keyword and the recovery flag, then
 * navigates home. The question-to-button mapping in onCreateView and the button-to-question
 * mapping in the save handler are inverses and must be changed together.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import recoverybinding.ChangeRecoveryKeywordBinding
import secretquestion.SecretQuestion
import settingsdata.SettingsDataManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.torlelix.applocker.R
import com.torlelix.applocker.core.presentation.view.CustomToolbar
import com.google.android.material.radiobutton.MaterialRadioButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangeRecoveryKeywordFragment : Fragment() {
    companion object {
        /**
         * Compared with the keyword length, so here it marks the empty-keyword case.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var b: ChangeRecoveryKeywordBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(2131558539, null, false)

        // ربط عناصر الواجهة؛ عند غياب عنصر يُرمى استثناء باسم معرّفه
        var missingId = 2131362079
        // Same breakable-block pattern: missingId is updated before each lookup, so the throw
        // reports the id that was absent.
        missing@ do {
            val saveButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362079) ?: break@missing
            missingId = 2131362238
            val toolbar = ViewBindings.findChildViewById<CustomToolbar>(view, 2131362238) ?: break@missing
            missingId = 2131362335
            val keyWordChangeRecovery =
                ViewBindings.findChildViewById<EditText>(view, 2131362335) ?: break@missing
            missingId = 2131363178
            val question1 = ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131363178) ?: break@missing
            missingId = 2131363179
            val question2 = ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131363179) ?: break@missing
            missingId = 2131363180
            val question3 = ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131363180) ?: break@missing
            missingId = 2131363181
            val question4 = ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131363181) ?: break@missing
            missingId = 2131363183
            val firstLabel = ViewBindings.findChildViewById<TextView>(view, 2131363183) ?: break@missing
            missingId = 2131363290
            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, 2131363290) ?: break@missing
            missingId = 2131363451
            val secondLabel = ViewBindings.findChildViewById<TextView>(view, 2131363451) ?: break@missing
            missingId = 2131363452
            val thirdLabel = ViewBindings.findChildViewById<TextView>(view, 2131363452) ?: break@missing

            // The cast requires the layout's root to be a LinearLayout.
            b = ChangeRecoveryKeywordBinding(
                view as LinearLayout,
                saveButton,
                toolbar,
                keyWordChangeRecovery,
                question1,
                question2,
                question3,
                question4,
                firstLabel,
                radioGroup,
                secondLabel,
                thirdLabel
            )

            // تحديد الإجابة المختارة مسبقًا
            val selectedQuestion = SecretQuestion.values().find {
                // A stored name that matches no SecretQuestion constant leaves selectedQuestion
                // null, so no button is checked in advance.
                it.name == settingsDataManager.getStringValue("QUESTION_TEACHER", "SECRET_QUESTION") as String
            }

            // Example: a stored SECRET_QUESTION_CHILDHOOD_TOY checks question2, and saving with
            // question2 checked writes the same name back.
            selectedQuestion?.let { questionEnum ->
                when (questionEnum) {
                    SecretQuestion.SECRET_QUESTION_CHILDHOOD_DREAM -> {
                        b.radioGroup.check(R.id.question4)
                    }

                    SecretQuestion.SECRET_QUESTION_CHILDHOOD_TOY -> {
                        b.radioGroup.check(R.id.question2)
                    }

                    SecretQuestion.SECRET_QUESTION_FAVORITE_FOOD -> {
                        b.radioGroup.check(R.id.question3)
                    }

                    SecretQuestion.SECRET_QUESTION_FATHER_NAME -> {
                        b.radioGroup.check(R.id.question1)
                    }

                    else -> {}
                }
            }

            // The selection is restored before the view is returned, so it is already in place
            // when onViewCreated runs.
            return b.root
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        b.saveButton.setOnClickListener {

            val keyword = b.keyWordChangeRecovery.text.toString()
            // With no button checked, RadioGroup returns -1, no branch matches and choice stays
            // empty.
            val selectedQuestionId = b.radioGroup.checkedRadioButtonId
            var choice = ""

            when (selectedQuestionId) {
                R.id.question1 -> {
                    choice = SecretQuestion.SECRET_QUESTION_FATHER_NAME.name
                }

                R.id.question2 -> {
                    choice = SecretQuestion.SECRET_QUESTION_CHILDHOOD_TOY.name
                }

                R.id.question3 -> {
                    choice = SecretQuestion.SECRET_QUESTION_FAVORITE_FOOD.name
                }

                R.id.question4 -> {
                    choice = SecretQuestion.SECRET_QUESTION_CHILDHOOD_DREAM.name
                }
            }


            // Example: a keyword of "" has length 0 and shows the error, and an empty choice does
            // the same for any keyword; nothing is written in either case.
            if (keyword.length == DEFAULT_VALUE || choice.isEmpty()) {
                requireActivity().showErrorDialog(getString(R.string.this_field_it_cant_be_empty))
            } else {
                // All three values are written before navigating, and the keyword is stored as
                // typed, without trimming.
                settingsDataManager.setStringValue(choice, "SECRET_QUESTION")
                settingsDataManager.setStringValue(keyword, "KEYWORD")
                settingsDataManager.setBooleanValue(true, "IS_RECOVERY_AVAILABLE")
                findNavController().navigate(R.id.action_setupNewPatternFragment_to_homeFragment)
            }
        }

        b.toolbar.setImgBackClickListener {
            finishFragment()
        }
    }
}
