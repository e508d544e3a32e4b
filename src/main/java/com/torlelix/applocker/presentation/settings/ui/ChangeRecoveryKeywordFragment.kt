/*
 * Lets the user replace the saved secret question and its answer. onCreateView inflates the
 * binding and checks the radio button for the question name stored in settingsDataManager.
 * onViewCreated wires the save button, which validates the answer, stores its hash and the
 * selected question name, then goes back. The binding is assigned in onCreateView, which runs
 * before onViewCreated, so both radio helpers must only run after that point.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.common.PasswordHasher
import com.torlelix.applocker.databinding.FragmentChangeRecoveryKeywordBinding
import com.torlelix.applocker.utils.FragmentUtils
import com.torlelix.applocker.utils.ViewUtils
import com.torlelix.applocker.data.SettingsDataManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangeRecoveryKeywordFragment : Hilt_ChangeRecoveryKeywordFragment() {
    private lateinit var binding: FragmentChangeRecoveryKeywordBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Checks the radio button for the given question. This is the inverse of getIdRadio, so both
     * mappings must be edited together when a question is added.
     */
    private fun getIdQuestion(question: SecretQuestion) {
        when (question) {
            SecretQuestion.QUESTION_TEACHER -> {
                binding.secretRadioGroup.check(R.id.rb_teacher)
            }
            SecretQuestion.QUESTION_MOVIE -> {
                binding.secretRadioGroup.check(R.id.rb_move)
            }
            SecretQuestion.QUESTION_PET -> {
                binding.secretRadioGroup.check(R.id.rb_pet)
            }
            SecretQuestion.QUESTION_MAGIC_WORD -> {
                binding.secretRadioGroup.check(R.id.rb_magic)
            }
        }
    }

    /**
     * Any other id, including the -1 that RadioGroup reports when nothing is checked, falls back
     * to QUESTION_TEACHER, so saving always stores some question.
     */
    private fun getIdRadio(): SecretQuestion {
        return when (binding.secretRadioGroup.checkedRadioButtonId) {
            R.id.rb_move -> SecretQuestion.QUESTION_MOVIE
            R.id.rb_magic -> SecretQuestion.QUESTION_MAGIC_WORD
            R.id.rb_teacher -> SecretQuestion.QUESTION_TEACHER
            R.id.rb_pet -> SecretQuestion.QUESTION_PET
            else -> SecretQuestion.QUESTION_TEACHER
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeRecoveryKeywordBinding.inflate(layoutInflater)
        // Preselect the question that is currently saved
        val question = SecretQuestion.values().find {
            // Matching is by exact enum name; if the stored string matches no constant, find
            // returns null and the group keeps whatever the layout checks by default.
            it.name == settingsDataManager.getSecretQuestion()
        }
        question?.let {
            getIdQuestion(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.btnSave.setOnClickListener {
            // The empty test comes first so an empty field gets its own message. length() counts
            // characters, so "ab" (2) is rejected and "abc" (3) is accepted.
            if (binding.editTextSecretAnswer.text.toString() != "") {
                if (binding.editTextSecretAnswer.length() > 2) {
                    AnalyticsTracker.lockStore(requireContext()).setCurrentScreen("settings")

                    // Only the hash of the answer is stored; the question name is saved as well so
                    // that onCreateView can preselect it on the next visit.
                    settingsDataManager.setSecretAnswer(
                        PasswordHasher().hash(binding.editTextSecretAnswer.text.toString())
                    )
                    settingsDataManager.setSecretQuestion(getIdRadio().name)
                    FragmentUtils.goBack(this)
                } else {
                    ViewUtils.showToast(
                        requireContext(),
                        resources.getString(R.string.secret_answer_three_characters)
                    )
                }
            } else {
                ViewUtils.showToast(
                    requireContext(),
                    resources.getString(R.string.secret_answer_empty)
                )
            }
        }

        // Going back this way leaves the stored question and answer untouched.
        binding.customToolbarRelock.imgBackButtonClick {
            FragmentUtils.goBack(this)
        }
    }
}
