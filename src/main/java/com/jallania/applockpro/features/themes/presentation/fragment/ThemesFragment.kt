/*
 * Shows a theme category screen where the user picks a lock type (pattern, PIN or knock) and sees
 * that category's themes. onCreateView keeps one binding for the fragment's whole life, so a later
 * onViewCreated, after the fragment returns from the back stack, finds initialized set and skips
 * the ViewModel setup and click wiring. The activity-scoped ThemeViewModel is seeded from the
 * navigation arguments. Its events feed groupThemesByType, which merges themes into themesByType,
 * and updateLockTypeSelection, which highlights the chosen card and starts ThemesInitCoroutine
 * again. The first highlighted lock type comes from the saved password type.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CardTemplateBinding
import dialog.ConfirmDialog
import app.dispatch11.DispatchFunction
import extensions.hide
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.theme.callbacks.ThemesFragmentArgs
import app.theme.callbacks.ThemesInitCoroutine
import app.theme.callbacks.ThemesClickHandler
import app.theme.callbacks.ThemeSourceFromAssets
import app.theme.callbacks.ThemeSourceFromRemote
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import app.themes.ThemeViewModel

@AndroidEntryPoint
class ThemesFragment : Hilt_ThemesFragment() {
    /**
     * Never cleared, so the same view tree outlives onDestroyView and is handed back when the
     * fragment's view is recreated.
     */
    private var _binding: CardTemplateBinding? = null
    val binding: CardTemplateBinding get() =
        _binding ?: throw IllegalStateException("Binding is accessed before being initialized")

    private val args: ThemesFragmentArgs by navArgs()
    private var initialized = false
    /**
     * Taken from the activity, so it is shared with other fragments of that activity, such as
     * ThemesWithTypeFragment; it is assigned only on the first onViewCreated.
     */
    lateinit var viewModel: ThemeViewModel

    /**
     * Themes keyed by their type string; entries are only added or replaced here, never removed.
     */
    val themesByType = mutableMapOf<String, ArrayList<ThemeModel>>()
    var filterType = "ALL"
    /**
     * Empty until a known password type sets it; an empty value matches no card, so nothing is
     * highlighted.
     */
    var lockType = ""

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // An existing binding means the view is being recreated for a fragment that already ran
        // its setup, so initialized stops that setup from running twice.
        if (_binding != null) {
            initialized = true
        } else {
            _binding = CardTemplateBinding.inflate(inflater)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            // Guarded because onDestroy can run before onViewCreated assigned the ViewModel;
            // afterwards ThemesWithTypeFragment reads completeEvent as null and shows its empty
            // state.
            viewModel.completeEvent.value = null // Liberar event con valor
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (!initialized) {
            (requireActivity() as? MainActivity)?.dismissBottomSheet()

            viewModel = ViewModelProvider(requireActivity())[ThemeViewModel::class].apply {
                downloadEvent.value = args.categoryName
                isDownloading = args.isPremiumCategory
                val themes = args.themes.toList()
                // viewModelScope belongs to the activity-scoped ViewModel, so initializeThemes
                // keeps running if this fragment's view goes away.
                viewModelScope.launch {
                    initializeThemes(themes)
                }
            }

            binding.iconTwo.setOnClickListener(ThemesClickHandler(this, 0))
        }

            // Built on every view creation, including repeated ones, with its text cleared and
            // buttons hidden before any use; the error observer below reuses it.
            val dialog = ConfirmDialog(requireContext()).apply {
                binding.apply {
                    title.text = ""
                    description.text = ""
                    positiveButton.hide()
                    negativeButton.hide()
                }
            }

            viewModel.errorEvent.observe(viewLifecycleOwner) {
                // The category's theme lists (bundled, then downloaded) arrive here as a
                // ThemeSource: they are grouped by lock type (the downloaded list also brings the
                // list into view, DispatchFunction kind 11) and the shown list is rebuilt.
                val themes = (it as? ThemeSourceFromAssets)?.list ?: (it as? ThemeSourceFromRemote)?.list
                if (themes != null) {
                    DispatchFunction(11, this, dialog)(it)
                    // Returning here after the highlight refresh keeps the error dialog from
                    // showing.
                    return@observe updateLockTypeSelection()
                }
                // Any other value, null included, falls through to the generic error dialog.
                dialog.showInfoDialog(
                    title = getString(R.string.error_dialog_txt),
                    message = getString(R.string.error_dialog_txt_exc),
                    positiveText = getString(R.string.app_ok),
                    onPositiveClick = {},
                )
            }

            // Each emitted value, starting with the category name set above, becomes the filter,
            // and the current selection list, if one exists, is merged into themesByType.
            viewModel.downloadEvent.observe(viewLifecycleOwner) { type ->
                viewModel.setFilter(type)
                viewModel.selectionEvent.value?.let { groupThemesByType(it) }
            }

        if (!initialized) {
            binding.cardThree.setOnClickListener { viewModel.setLockType("TYPE_PATTERN") }
            binding.cardFour.setOnClickListener { viewModel.setLockType("TYPE_PIN") }
            binding.cardTwo.setOnClickListener { viewModel.setLockType("TYPE_KNOCK") }
            binding.cardOne.setOnClickListener(ThemesClickHandler(this, 1))

            // Missing arguments or a missing key both read as false.
            val isFromLockScreen = arguments?.getBoolean("isFromLockScreen") ?: false
            if (isFromLockScreen) binding.contentLayout.hide()

            // Both PIN lengths map to TYPE_PIN, so they highlight the same card; any other value
            // leaves lockType empty and skips the highlight call.
            when (settingsDataManager.passwordType) {
                "TYPE_PATTERN" -> {
                    lockType = "TYPE_PATTERN"
                    updateLockTypeSelection()
                }
                "TYPE_PIN" -> {
                    lockType = "TYPE_PIN"
                    updateLockTypeSelection()
                }
                "TYPE_KNOCK" -> {
                    lockType = "TYPE_KNOCK"
                    updateLockTypeSelection()
                }
                "TYPE_PIN_4_DIGIT" -> {
                    lockType = "TYPE_PIN"
                    updateLockTypeSelection()
                }
                "TYPE_PIN_6_DIGIT" -> {
                    lockType = "TYPE_PIN"
                    updateLockTypeSelection()
                }
                else -> {}
            }
        }
        // Logged on every view creation, repeated ones included.
        analyticsFacade.visitScreen("Themes By Category Screen")
    }

    /**
     * Merges by type and theme id. Example: the map holds PIN -> [id1], and the input is [PIN
     * id1', PIN id2, KNOCK id3]. PIN becomes [id1', id2] and KNOCK gets the new list [id3].
     * Duplicate ids in the input replace each other under an existing type, but both are kept when
     * the type is new.
     */
    fun groupThemesByType(themes: ArrayList<ThemeModel>) {
        themes.map { it.type }.distinct().forEach { type ->
            val existingThemes = themesByType[type]
            if (existingThemes != null) {
                // Replace themes with the same id, append the new ones
                themes.filter { it.type == type }.forEach { newTheme ->
                    val existing = existingThemes.find { it.theme.theme_id == newTheme.theme.theme_id }
                    if (existing != null) {
                        existingThemes[existingThemes.indexOf(existing)] = newTheme
                    } else {
                        existingThemes.add(newTheme)
                    }
                }
            } else {
                themesByType[type] = ArrayList(themes.filter { it.type == type })
            }
        }
    }

    fun updateLockTypeSelection() {
        val cards = listOf(binding.cardThree, binding.cardFour, binding.cardTwo)
        val textViews = listOf(binding.priceView, binding.ratingView, binding.subtitleView)
        val lockTypes = listOf("TYPE_PATTERN", "TYPE_PIN", "TYPE_KNOCK")
        val imageViews = listOf(binding.iconFour, binding.iconFive, binding.iconThree)
        // The three lists line up by index. Example: lockType TYPE_PIN gives index 1, so cardFour,
        // ratingView and iconFive take the selected colours and the others the normal ones; an
        // unknown type gives -1, which selects none.
        val selectedIndex = lockTypes.indexOf(lockType)

        cards.forEachIndexed { index, card ->
            val isSelected = index == selectedIndex
            val backgroundColor = if (isSelected) R.color.selected_lock_primary_color else R.color.lock_primary_color
            val textColor = if (isSelected) R.color.selectedTextColor else R.color.textColor
            val imageTint = if (isSelected) R.color.selectedTextColor else R.color.textColor

            card.setCardBackgroundColor(card.context.getColor(backgroundColor))
            textViews[index].setTextColor(card.context.getColor(textColor))
            imageViews[index].setColorFilter(imageViews[index].context.getColor(imageTint))
        }

        // Tied to the view lifecycle, so it is cancelled when the view is destroyed; every call
        // starts a new coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            ThemesInitCoroutine(this@ThemesFragment)()
        }
    }
}
