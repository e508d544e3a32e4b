/*
 * Shows the themes of the type chosen on an earlier screen, using a ThemesViewModel scoped to the
 * activity and shared with the screens around it. The binding and the RecyclerView are set up once
 * in onCreate, and onCreateView hands back that same root. onViewCreated then fills the toolbar
 * title and the list from the view model. Tapping a theme stores it in selectedThemeKey and opens
 * the detail screen, while themeChanged updates which item the adapter shows as selected.
 */
package com.torlelix.applocker.presentation.design.features.ui.themeWithType

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torlelix.applocker.common.PurchaseChecker
import com.torlelix.applocker.databinding.ThemesWithTypeFragmentBinding
import com.torlelix.applocker.presentation.custom.ItemDecoration
import com.torlelix.applocker.presentation.design.features.adapter.InnerThemeAdapter
import com.torlelix.applocker.presentation.design.features.ui.themeWithGroup.ThemesViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.navigate
import extensions.navigateUp

@AndroidEntryPoint
class ThemesWithTypeFragment : Fragment() {

    private lateinit var binding: ThemesWithTypeFragmentBinding
    private lateinit var viewModel: ThemesViewModel

    /**
     * Built when the field is initialised, but the click lambda reads viewModel only on a tap,
     * after onCreate has assigned it; each tap passes the fixed "NORMAL" argument to the detail
     * action.
     */
    private val themesAdapter = InnerThemeAdapter( true) { theme ->
        viewModel.selectedThemeKey.value = theme

        navigate(ThemesWithTypeFragmentDirections.actionToThemeDetail("NORMAL"))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity lets this fragment read the selectedTypeKey and currentList
        // written by another fragment of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(ThemesViewModel::class.java)
        binding = ThemesWithTypeFragmentBinding.inflate(layoutInflater).apply {
            toolbar.imgBackButtonClick {
                navigateUp()
            }
        }

        setupRecycler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()

        // With no selected type, the toolbar title and list keep their previous contents; with a
        // type but a null currentList, the !! throws.
        viewModel.selectedTypeKey.value?.let { key ->
            binding.toolbar.setAppBarText(PurchaseChecker.getTypeTitle(requireContext(), key))
            themesAdapter.submitList(viewModel.currentList.value!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    private fun setupObservers() {

        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again on
        // the next onViewCreated.
        viewModel.themeChanged.observe(viewLifecycleOwner) {
            themesAdapter.setThemeModelSelected(it)
        }

    }

    private fun setupRecycler() {
        binding.recyclerThemes.apply {
            addItemDecoration(ItemDecoration(10, 5, 3,true))
            // A zero change duration makes selection updates redraw at once instead of
            // cross-fading.
            itemAnimator?.changeDuration = 0
            adapter = themesAdapter
        }
    }
}
