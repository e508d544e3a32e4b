/*
 * Shows a full-screen dialog with a three-column grid of gradients and writes the picked one into
 * a MyThemesViewModel scoped to the activity, so the screen that opened the dialog sees the
 * choice. The binding, toolbar and adapter are all built in onCreate. onCreateView only returns
 * that binding, and onViewCreated fills the list and marks the gradient already held in the view
 * model's background state. A tap stores the gradient id, dismisses the dialog and sets
 * _shouldGoBack.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.FragmentGradientColorDialogBinding
import com.torlelix.applocker.presentation.custom.ItemDecoration
import com.torlelix.applocker.presentation.design.ThemeColorMapper
import com.torlelix.applocker.presentation.design.features.adapter.GradientColorAdapter
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import dagger.hilt.android.AndroidEntryPoint
import extensions.dp

@AndroidEntryPoint
class GradientColorDialog : DialogFragment() {
    private lateinit var binding: FragmentGradientColorDialogBinding
    private lateinit var viewModel: MyThemesViewModel

    lateinit var gradientColorAdapter: GradientColorAdapter


    /* ---------------- RECYCLER ---------------- */

    private fun setupRecycler() {
        binding.recyclerColors.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(
                ItemDecoration(
                    14.dp,
                    30.dp,
                    3,
                    true
                )
            )
            adapter = gradientColorAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        // Using requireActivity() as the owner gives the same view model instance that other
        // fragments of this activity get, which is how the selection leaves the dialog.
        viewModel = ViewModelProvider(requireActivity()).get(MyThemesViewModel::class.java)
        binding = FragmentGradientColorDialogBinding.inflate(
            layoutInflater
        )

        binding.toolbar.setAppBarText(getString(R.string.gradients))
        binding.toolbar.imgBackButtonClick {
           dismiss()
        }

        // The callback receives the gradient id from the adapter and stores it as a Gradient
        // background state before the dialog is closed.
        gradientColorAdapter = GradientColorAdapter { colorId ->
            viewModel.backgroundState.value= BackgroundState.Gradient(colorId)
            dismiss()
            viewModel._shouldGoBack.value = true
        }
        setupRecycler()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gradientColorAdapter.submitList(ThemeColorMapper.getGradients())
        // The highlight is set only when the current background is a gradient, so image or other
        // states leave nothing selected. The value is read twice because a property read through
        // another object cannot be smart-cast.
        if(viewModel.backgroundState.value is BackgroundState.Gradient) {
            val state=viewModel.backgroundState.value as BackgroundState.Gradient
            gradientColorAdapter.setSelected(state.id)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Returns the binding inflated in onCreate, so this depends on onCreate running first,
        // which the fragment lifecycle guarantees.
        return binding.root
    }

}
