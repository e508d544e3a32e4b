/*
 * Lets the user pick one of four secret recovery questions from a radio group. onCreateView
 * inflates the layout and preselects the button whose question matches the stored value in
 * settingsDataManager.secretQuestion. onViewCreated loads a medium native ad, hands the action
 * button to ChangeRecoveryKeywordClickListener, wires toolbar back navigation and logs the screen
 * visit. getSelectedSecretQuestion reads the current choice from the same binding, so it only
 * works after onCreateView has run.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.settings.listeners.ChangeRecoveryKeywordClickListener
import com.jallania.applockpro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import layoutbinding.ChangeRecoveryKeywordBinding
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity as QuestionType
import app.secure.ThemeDataManager
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

@AndroidEntryPoint
class ChangeRecoveryKeywordFragment: Hilt_ChangeRecoveryKeywordFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException. It is
     * public, so code outside the class can reach the views.
     */
    lateinit var binding: ChangeRecoveryKeywordBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var stateHolder: ThemeDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    /**
     * Maps the checked button id to a question. checkedRadioButtonId is -1 when nothing is
     * checked, so an unmatched stored question falls through to QUESTION_TEACHER.
     */
    fun getSelectedSecretQuestion(): QuestionType {
        return when (binding.radioGroup.checkedRadioButtonId) {
            R.id.radioButtonQuestion1 -> QuestionType.QUESTION_TEACHER
            R.id.radioButtonQuestion2 -> QuestionType.QUESTION_MOVIE
            R.id.radioButtonQuestion3 -> QuestionType.QUESTION_PET
            R.id.radioButtonQuestion4 -> QuestionType.QUESTION_MAGIC_WORD
            else -> QuestionType.QUESTION_TEACHER
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangeRecoveryKeywordBinding.inflate(layoutInflater)

        // Matches the stored string against enum constant names, so "QUESTION_PET" checks
        // radioButtonQuestion3. A null or unknown value yields null and leaves no button checked.
        val currentSecretQuestionType = QuestionType.values().find {
            it.name == settingsDataManager.secretQuestion
        }
        currentSecretQuestionType?.let {
            when (it) {
                QuestionType.QUESTION_TEACHER -> {
                    binding.radioGroup.check(R.id.radioButtonQuestion1)
                }

                QuestionType.QUESTION_MOVIE -> {
                    binding.radioGroup.check(R.id.radioButtonQuestion2)
                }

                QuestionType.QUESTION_PET -> {
                    binding.radioGroup.check(R.id.radioButtonQuestion3)
                }

                QuestionType.QUESTION_MAGIC_WORD -> {
                    binding.radioGroup.check(R.id.radioButtonQuestion4)
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adsHolder.loadNativeAds(binding.adContainer, NativeAdsType.MEDIUM)

        // The listener receives this fragment and the value 0.
        binding.button.setOnClickListener(ChangeRecoveryKeywordClickListener(this, 0))

        binding.toolbar.setImgBackClickListener {
            // Navigating from a fragment that is no longer attached would fail, so the back tap
            // does nothing in that state.
            if (isAdded) {
                NavHostFragment.findNavController(this@ChangeRecoveryKeywordFragment).popBackStack()
            }
        }

        analyticsFacade.visitScreen(screenName = "Recovery Keyword Change Screen")
    }

}
