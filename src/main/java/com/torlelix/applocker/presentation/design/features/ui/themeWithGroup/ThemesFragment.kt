/*
 * Shows the theme groups of one category, built from navigation arguments, and lets the user open
 * a whole group or a single theme. onCreate inflates the binding once, gets the activity-scoped
 * ThemesViewModel, gives it the category name and theme asset names, and attaches the adapter.
 * onCreateView returns the cached root each time. Observers added in onViewCreated turn
 * ThemeListState updates into list, shimmer and dialog changes. They also keep the toolbar title
 * and the selected theme in step. Both click handlers store the selection in the shared view model
 * before navigating.
 */
package com.torlelix.applocker.presentation.design.features.ui.themeWithGroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.torlelix.applocker.databinding.ThemesFragmentBinding
import com.torlelix.applocker.presentation.custom.ItemDecoration
import com.torlelix.applocker.presentation.custom.alertdialog.CustomAlertDialog
import com.torlelix.applocker.presentation.design.features.adapter.OuterThemeAdapter
import com.torlelix.applocker.presentation.design.features.model.ThemeModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.dp
import extensions.goBack
import extensions.navigateSafe
import settings.SettingsDataManager
import ui.ViewSwitcherUtils
import javax.inject.Inject

@AndroidEntryPoint
class ThemesFragment : Hilt_ThemesFragment() {
    /**
     * The view model comes from the activity's ViewModelProvider, so this instance outlives the
     * fragment and is shared with any other fragment of that activity that requests
     * ThemesViewModel.
     */
    private lateinit var viewModel: ThemesViewModel

    private val args: ThemesFragmentArgs by navArgs()

    private lateinit var binding: ThemesFragmentBinding

    /**
     * Set by the first onCreateView and returned as-is afterwards, so rebuilding the fragment's
     * view reuses the same inflated views and recycler state instead of inflating again.
     */
    private var oldView: View? = null

    private val outerThemeAdapter =
        OuterThemeAdapter(seeMoreClicked = ::seeMoreClicked, rootClicked = ::rootClicked)

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Stores the group key and that group's themes, looked up by the same key in the adapter's
     * themeList (null if the key is absent). It then navigates to the list screen.
     */
    private fun seeMoreClicked(type: String) {
        viewModel.selectedTypeKey.value = type
        viewModel.currentList.value =
            outerThemeAdapter.themeList[type]
        navigateSafe(
            ThemesNavigation.Directions.fromList()
        )
    }

    private fun rootClicked(model: ThemeModel) {
        viewModel.selectedThemeKey.value = model
        viewModel.selectedTypeKey.value = model.type
        navigateSafe(
            ThemesNavigation.Directions.fromType(
                "NORMAL"
            )
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated once in onCreate; its root is reused on every view recreation
        return oldView ?: binding.root.also {
            oldView = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in onCreateView, so there is one binding per fragment
        // instance, and setupRecycler and the toolbar click can use it before any view exists.
        binding = ThemesFragmentBinding.inflate(layoutInflater)
        setupViewModel()
        setupRecycler()

        binding.toolbar.imgBackButtonClick {
            goBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // A new dialog is built on each view creation with empty text and no buttons; only Error
        // sets its title and cancelable flag, and only FromRemote dismisses it.
        val dialog = CustomAlertDialog(requireContext()).title("").description("").disableButtons()
        viewModel.themeList.observe(viewLifecycleOwner) {
            when (it) {
                is ThemeListState.Error -> {
                    // On error the recycler is shown and the shimmer stopped, as on a remote
                    // success, but the adapter keeps whatever list it had.
                    binding.apply {
                        ViewSwitcherUtils.switchToRecycler(
                            switcherThemesRecycler,
                            recyclerThemeTypes
                        )
                        shimmerThemes.shimmer.stopShimmer()
                    }
                    dialog.title(it.message)
                    dialog.setCancelable(true)
                }

                is ThemeListState.FromAssets -> {
                    // Asset lists only replace the adapter data; the switcher and shimmer stay
                    // unchanged until a FromRemote or Error state arrives.
                    outerThemeAdapter.submitList(it.list)
                }

                is ThemeListState.FromRemote -> {
                    binding.apply {
                        dialog.dismiss()
                        outerThemeAdapter.submitList(it.list)
                        ViewSwitcherUtils.switchToRecycler(
                            switcherThemesRecycler,
                            recyclerThemeTypes
                        )
                        shimmerThemes.shimmer.stopShimmer()
                    }
                }
            }
        }

        viewModel.categoryName.observe(viewLifecycleOwner) {
            binding.toolbar.setAppBarText(it)
        }

        viewModel.themeChanged.observe(viewLifecycleOwner) {
            outerThemeAdapter.setThemeModelSelected(it)
        }
    }

    private fun setupRecycler() {
        binding.recyclerThemeTypes.apply {
            setHasFixedSize(true)

            adapter = outerThemeAdapter
            (itemAnimator)?.changeDuration = 0
            addItemDecoration(
                ItemDecoration(
                    0,
                    16.dp,
                    1,
                    false
                )
            )
        }
    }

    private fun setupViewModel() {
        // The view model is activity-scoped, so every onCreate overwrites categoryName and passes
        // the theme assets again from this fragment's arguments.
        viewModel = ViewModelProvider(requireActivity()).get(ThemesViewModel::class.java).apply {
            categoryName.value = args.categoryName
            provideThemeAssets(
                args.themes.toList()
            )
        }
    }

    sealed class ThemeListState {
        data class FromRemote(val list: ArrayList<ThemeModel>) : ThemeListState()
        data class FromAssets(val list: ArrayList<ThemeModel>) : ThemeListState()
        data class Error(val message: String) : ThemeListState()
    }
}
