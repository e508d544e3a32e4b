/*
 * Lets the user pick one of three passcode kinds by tapping cards, writing the choice into
 * passcodeState of the MyThemesViewModel shared through the activity. The highlight does not
 * follow the tap directly: an observer on that state clears every card's stroke and then marks the
 * matching card. resetStates is called with true when the fragment is created and with false after
 * each state emission. The inflated view is kept in oldView, so a later onCreateView returns the
 * same layout and binding.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torlelix.applocker.databinding.FragmentSelectPasscodeTypeBinding
import com.torlelix.applocker.presentation.design.features.ui.model.PasscodeState
import dagger.hilt.android.AndroidEntryPoint
import utils.goBack
import utils.goToScreen
import utils.toPx

@AndroidEntryPoint
class SelectPasscodeTypeFragment : Hilt_SelectPasscodeTypeFragment() {
    /**
     * Keeps the first inflated root, so binding is assigned only once and keeps pointing at views
     * that stay alive across view recreation.
     */
    private var oldView: View? = null
    private lateinit var binding: FragmentSelectPasscodeTypeBinding
    /**
     * Resolved against the activity, so other fragments of the same activity read and write the
     * same passcode and theme state.
     */
    private val viewModel: MyThemesViewModel by lazy {
        ViewModelProvider(requireActivity())[MyThemesViewModel::class.java]
    }

    /**
     * Zeroes every card's stroke and requests layout so the new width takes effect; the observer
     * calls this before marking a card, so only one card shows as selected.
     */
    private fun clearAllBorders() {
        binding.cardPattern.setStrokeWidth(0.toPx)
        binding.cardPin.setStrokeWidth(0.toPx)
        binding.cardKnockCode.setStrokeWidth(0.toPx)
        binding.cardPattern.requestLayout()
        binding.cardPin.requestLayout()
        binding.cardKnockCode.requestLayout()
    }

    private fun setupClickListeners() {
        binding.cardPattern.setOnClickListener {
            viewModel.passcodeState.value = PasscodeState.Pattern
        }

        binding.cardPin.setOnClickListener {
            viewModel.passcodeState.value = PasscodeState.Pin
        }

        binding.cardKnockCode.setOnClickListener {
            viewModel.passcodeState.value = PasscodeState.KnockCode
        }

        binding.toolbar.imgBackButtonClick {
            goBack()
        }

        binding.btnNext.setOnClickListener {
            goToScreen(SelectPasscodeTypeFragmentDirections.actionNext())
        }
    }

    private fun setupObservers() {
        viewModel.passcodeState.observe(viewLifecycleOwner) { state ->
            clearAllBorders()
            when (state) {
                is PasscodeState.Pattern -> binding.cardPattern.isCardSelected(true)
                is PasscodeState.Pin -> binding.cardPin.isCardSelected(true)
                is PasscodeState.KnockCode -> binding.cardKnockCode.isCardSelected(true)

            }

            viewModel.resetStates(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.resetStates(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the view inflated the first time
        if (oldView==null){
            binding = FragmentSelectPasscodeTypeBinding.inflate(inflater)
            oldView = binding.root
        }

        return oldView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Runs again whenever the view is recreated; click listeners are simply replaced, and the
        // previous observer ends with the previous view lifecycle owner.
        setupObservers()
    }
}
