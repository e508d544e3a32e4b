/*
 * Shows a full-screen dialog where the user picks how a theme background is filled: by image,
 * color or gradient. The card that matches the shared view model's backgroundState is highlighted,
 * and tapping a card opens the matching editor. The view model is fetched in onCreate and the
 * current state is drawn in onCreateView. Observers then keep the selection in sync, and a true
 * _shouldGoBack closes the dialog and resets the flag to false.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.FragmentThemeBackgroundDialogBinding
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController

@AndroidEntryPoint
class ThemeBackgroundDialogFragment : Hilt_ThemeBackgroundDialogFragment() {

    /**
     * Assigned in onCreateView, so helpers that touch it must run only after the view exists.
     */
    private lateinit var binding: FragmentThemeBackgroundDialogBinding
    /**
     * Taken from the activity's ViewModelProvider, so this dialog shares one instance with other
     * screens of the same activity; it must be set in onCreate because onCreateView already reads
     * it.
     */
    private lateinit var viewModel: MyThemesViewModel

    /**
     * Deselects all three cards so updateUI can then mark exactly one.
     */
    private fun clearAllOptions() {
        with(binding) {
            cardImage.isCardSelected(false)
            cardColor.isCardSelected(false)
            cardGradient.isCardSelected(false)
        }
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner so updates stop once the dialog's view is destroyed; a null
        // state is ignored and leaves the current selection in place.
        viewModel.backgroundState.observe(viewLifecycleOwner) { state ->
            state?.let { updateUI(it) }
        }

        viewModel._shouldGoBack.observe(viewLifecycleOwner) { prepareToGoBack ->
            if (prepareToGoBack) {
                dismiss()
                // Reset after dismissing because the flag lives in the shared view model, and
                // leaving it true would close this dialog again the next time it is observed.
                viewModel._shouldGoBack.value = false
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            toolbar.imgBackButtonClick {
                dismiss()
            }

            cardImage.setOnClickListener {
                findNavController().navigate(ThemeDirections.image())
            }

            cardColor.setOnClickListener {
                findNavController().navigate(ThemeDirections.color("BACKGROUND"))
            }

            cardGradient.setOnClickListener {
                findNavController().navigate(ThemeDirections.gradient("GRADIENT"))
            }
        }
    }

    private fun updateUI(state: BackgroundState) {
        clearAllOptions()

        // Only the card for the current subclass is selected, with animation; the other two were
        // cleared just above.
        when (state) {
            is BackgroundState.Image -> {
                binding.cardImage.isCardSelected(selected = true, animate = true)
            }
            is BackgroundState.Color -> {
                binding.cardColor.isCardSelected(selected = true, animate = true)
            }
            is BackgroundState.Gradient -> {
                binding.cardGradient.isCardSelected(selected = true, animate = true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        viewModel = ViewModelProvider(requireActivity()).get(MyThemesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThemeBackgroundDialogBinding.inflate(inflater)

        // Draws the stored state right away so the matching card is already selected when the view
        // first appears, before any observer callback.
        viewModel.backgroundState.value?.let { state ->
            updateUI(state)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupListeners()
    }
}
