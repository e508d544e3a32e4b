/*
 * Shows the user's saved custom themes in a three-column grid, or an empty-state text when there
 * are none, and opens a preview when a theme is tapped. The view model is taken from the activity,
 * so the preview model set on tap is still there after navigating away from this fragment.
 * onViewCreated sets up listeners, the grid and the observers before it starts the fetch, so the
 * first list posted already has an observer. Whenever the premium state or the list changes, the
 * create button is recolored and rebound: it opens the editor for subscribers or when the list is
 * empty, and the paywall otherwise.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.FragmentMyThemesBinding
import com.torlelix.applocker.presentation.custom.ItemDecoration
import com.torlelix.applocker.presentation.design.features.adapter.MyThemesAdapter
import com.torlelix.applocker.presentation.premium.PaywallDialog
import com.torlelix.applocker.presentation.premium.PaywallFeature
import com.torlelix.applocker.presentation.premium.PremiumManager
import dagger.hilt.android.AndroidEntryPoint
import extensions.DimensionUtils
import extensions.FragmentUtils
import extensions.ResourceCompat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.SettingsDataManager
import views.ViewSwitcherUtils

@AndroidEntryPoint
class MyThemesFragment : Hilt_MyThemesFragment() {

    private lateinit var binding: FragmentMyThemesBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    private lateinit var viewModel: MyThemesViewModel

    /**
     * The adapter is built when the fragment is constructed, but the lambda only reads viewModel
     * when an item is clicked, which is after onCreate has assigned it.
     */
    private val myThemesAdapter = MyThemesAdapter { themeModel ->
        viewModel.setPreviewModel(themeModel)
        FragmentUtils.safeNavigate(this@MyThemesFragment, ScreenRoutes.actionToPreview("CUSTOM"))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using requireActivity() as the owner shares one MyThemesViewModel instance with every
        // other fragment in the same activity that asks for it this way.
        viewModel = ViewModelProvider(requireActivity()).get(MyThemesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyThemesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupRecycler()
        setupObservers()

        CoroutineScope(Dispatchers.IO).launch {
            viewModel.fetchThemeList()
        }
    }


    private fun setupClickListeners() {
        binding.toolbar.imgBackButtonClick { FragmentUtils.navigateBack(this@MyThemesFragment) }

        // This is only the starting listener; updateCreateThemeButton replaces it as soon as
        // either observer fires.
        binding.btnCreateCustomTheme.setOnClickListener {
            FragmentUtils.safeNavigate(this@MyThemesFragment, ScreenRoutes.actionToCreateTheme())
        }
    }

    /**
     * Both observers below apply the same rule, and whichever runs last decides the button. Before
     * the first list arrives, themeList.value is null, so for a non-subscriber the premium
     * observer counts the list as not empty.
     */
    private fun setupObservers() {
        // Premium aboneliğe göre buton stilini güncelle
        PremiumManager.getPremiumState().observe(viewLifecycleOwner) { isSubscribed ->
            updateCreateThemeButton(isSubscribed || viewModel.themeList.value?.isEmpty() == true)
        }

        // Tema listesi değişimlerini dinle
        viewModel.themeList.observe(viewLifecycleOwner) { themeList ->
            ViewSwitcherUtils.switchTo(
                binding.switcherMyThemes,
                if (themeList.isNotEmpty()) binding.recyclerThemes else binding.textEmpty
            )
            // A fresh ArrayList copy is passed, so the adapter receives a new list instance on
            // every emission.
            myThemesAdapter.submitList(ArrayList(themeList))

            // abonelikteyse buton aktif
            if (PremiumManager.isPremium()) {
                updateCreateThemeButton(true)
            } else {
                // Abonelikte değilse: Liste Boşsa -> ENABLED, tema oluşturma ekranını aç.
                // Liste Doluysa -> DISABLED ve Paywall aç.
                updateCreateThemeButton(themeList.isEmpty())
            }
        }
    }

    private fun setupRecycler() {
        binding.recyclerThemes.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // spanCount here has to stay equal to the 3 columns of the GridLayoutManager above, or
            // the spacing is computed for the wrong column count.
            addItemDecoration(
                ItemDecoration(
                    spacing = DimensionUtils.dpToPx(12),
                    topSpacing = DimensionUtils.dpToPx(16),
                    spanCount = 3,
                    includeEdge = true
                )
            )
            adapter = myThemesAdapter
            // A null itemAnimator turns off change animations, so items redraw in place when
            // isThemeSelected flags change.
            itemAnimator = null

        }
    }

    /**
     * Buton davranışını güncelliyoruz.
     * - isButtonEnabled = TRUE : Tema oluşturma ekranını aç.
     * - isButtonEnabled = FALSE : Paywall aç.
     */
    private fun updateCreateThemeButton(isButtonEnabled: Boolean) {
        binding.btnCreateCustomTheme.apply {
            val colorName: Int

            if (isButtonEnabled) {
                // renk ENABLED
                colorName = R.color.buttonBgColor

                setOnClickListener {
                    // Inside apply, this refers to the button, so navigation is resolved from the
                    // view instead of the fragment.
                    FragmentUtils.safeNavigateFromView(this, ScreenRoutes.actionToCreateTheme())
                }
            } else {
                // renk DISABLED
                colorName = R.color.buttonBgColorDisabled

                setOnClickListener {
                    // childFragmentManager ties the paywall dialog to this fragment's lifecycle.
                    PaywallDialog.newInstance(PaywallFeature.themes).show(childFragmentManager, "Paywall")
                }
            }

            // The tint is set after the listener, using the color chosen in the branch above.
            backgroundTintList = ColorStateList.valueOf(
                ResourceCompat.getColorCompat(resources, colorName)
            )
        }
    }
}
