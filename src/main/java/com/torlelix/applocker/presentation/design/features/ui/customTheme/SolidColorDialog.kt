/*
 * Shows a bottom-sheet grid of colours whose target is chosen by the "color" argument: BACKGROUND,
 * COLOR1 or COLOR2. Picking a colour writes it into the matching state of the activity-scoped
 * MyThemesViewModel, dismisses the dialog and sets _shouldGoBack to true. The same argument
 * decides which state is observed, so the adapter marks the current choice. onCreate must run
 * before the view callbacks, because it reads the argument, gets the view model, inflates the
 * binding and builds the adapter and grid; onCreateView only returns that root.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.FragmentSolidColorDialogBinding
import com.torlelix.applocker.presentation.custom.ItemDecoration
import com.torlelix.applocker.presentation.design.features.adapter.SolidColorAdapter
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import dagger.hilt.android.AndroidEntryPoint
import utils.toPx

@AndroidEntryPoint
class SolidColorDialog : Hilt_SolidColorDialog() {
    /**
     * Values expected in the "color" argument; SolidColorDialogArgs falls back to COLOR1 when the
     * key is absent.
     */
    companion object {
        const val BACKGROUND = "BACKGROUND"
        const val COLOR1 = "COLOR1"
        const val COLOR2 = "COLOR2"
    }

    private lateinit var binding: FragmentSolidColorDialogBinding
    private lateinit var viewModel: MyThemesViewModel
    private lateinit var solidColorAdapter: SolidColorAdapter

    /**
     * Set in onCreate; a value other than the three keys makes both the observer setup and the
     * click handler do nothing.
     */
    lateinit var arg: String

    private fun setupObservers() {
        when (arg) {
            BACKGROUND -> {
                // Only a Color background updates the selection; any other BackgroundState leaves
                // the adapter's current mark unchanged.
                viewModel.backgroundState.observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is BackgroundState.Color -> solidColorAdapter.setSelected(state.id)
                        else -> {}
                    }
                }
            }
            COLOR1 -> {
                viewModel.primaryColorState.observe(viewLifecycleOwner) { state ->
                    solidColorAdapter.setSelected(state)
                }
            }
            COLOR2 -> {
                viewModel.secondaryColorState.observe(viewLifecycleOwner) { state ->
                    solidColorAdapter.setSelected(state)
                }
            }
        }

    }

    override fun getTheme(): Int {
        // Dialog theme style resource
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelativeLayout {
        // The binding was inflated in onCreate from layoutInflater, so the inflater passed here
        // goes unused and the root built earlier is returned.
        return binding.root
    }

    private fun setupRecycler() {
        binding.recyclerPrimary.apply {
            // Four columns; the decoration is given the same span count of 4 plus 12 dp spacing,
            // and the two counts must agree for even gaps.
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(
                ItemDecoration(
                    12.toPx,
                    12.toPx,
                    4,
                    true
                )
            )
            adapter = solidColorAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws a NullPointerException if the arguments or the "color" entry are missing,
        // so callers must always pass it.
        arg = arguments?.getString("color")!!
        viewModel = ViewModelProvider(requireActivity())[MyThemesViewModel::class.java]
        binding = FragmentSolidColorDialogBinding.inflate(layoutInflater)

        solidColorAdapter = SolidColorAdapter { color ->
            when (arg) {
                BACKGROUND -> viewModel.backgroundState.value = BackgroundState.Color(color)
                COLOR1 -> viewModel.primaryColorState.value = color
                COLOR2 -> viewModel.secondaryColorState.value = color
            }
            // Dismisses first, then raises _shouldGoBack so the screen underneath can react once
            // the colour is stored.
            dismiss()
            (viewModel._shouldGoBack).value = true
        }

        setupRecycler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }
}
