/*
 * Shows a grid of themes from the activity-shared ThemeViewModel. The view is inflated once in
 * onCreate and returned by every onCreateView. Each onViewCreated rebuilds the list: it shows the
 * empty container when there is no selected type or no theme list. Otherwise it filters, moves the
 * selected theme first and pushes the result to ThemeAdapter. A wrappersReadyEvent redraws every
 * row.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import com.jallania.applockpro.R
import dagger.hilt.android.AndroidEntryPoint
import app.config.GridSpacingDecoration
import extensions.hide
import extensions.show
import javax.inject.Inject
import layouts.AllowNotificationDialogBinding
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import app.themes.ui.ListDiffCallback
import app.themes.ui.ThemeAdapter
import app.themes.ThemeViewModel
import app.theme.callbacks.ThemesWithTypeClickHandler

@AndroidEntryPoint
class ThemesWithTypeFragment : Hilt_ThemesWithTypeFragment() {
    lateinit var viewModel: ThemeViewModel
    private lateinit var binding: AllowNotificationDialogBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /** A tapped theme becomes the selected one and opens its preview (ThemesWithTypeClickHandler kind 1). */
    val adapter = ThemeAdapter(ThemesWithTypeClickHandler(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[ThemeViewModel::class]

        // Inflated here rather than in onCreateView, so the same view and adapter survive view
        // recreation and the adapter still holds its previous list for the diff below.
        binding = AllowNotificationDialogBinding.inflate(layoutInflater)
        binding.recyclerView.apply {
            addItemDecoration(GridSpacingDecoration(10, 5, 3, true))
            // A zero add duration makes inserted items appear without the add animation.
            itemAnimator?.addDuration = 0
            adapter = this@ThemesWithTypeFragment.adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.wrappersReadyEvent.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        // Both are read once when the view is created; later changes to them are not observed
        // here.
        val selectedType = viewModel.completeEvent.value
        val allThemes = viewModel.selectionEvent.value

        if (selectedType == null || allThemes == null) {
            binding.frameContainer.show()
            binding.recyclerView.hide()
            return
        }

        // Only the exact value ALL shows every theme; any other value, null included, keeps only
        // themes whose id is among the downloaded ids.
        val filteredThemes = when (viewModel.refreshEvent.value) {
            "ALL" -> ArrayList(allThemes)
            else -> {
                val unlockedIds = settingsDataManager.downloadedThemeIds
                ArrayList(allThemes.filter { it.theme.theme_id in unlockedIds })
            }
        }

        if (filteredThemes.isEmpty()) {
            binding.frameContainer.show()
            binding.recyclerView.hide()
        } else {
            binding.frameContainer.hide()
            binding.recyclerView.show()
        }

        // Prioritize selected theme
        with(filteredThemes.firstOrNull { it.selected }) {
            if (this != null) {
                filteredThemes.remove(this)
                filteredThemes.add(0, this)
            }
        }

        // The diff compares the adapter's current list with the new one, so it has to run before
        // adapter.themes is replaced.
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter.themes, filteredThemes, 0))
        adapter.themes = filteredThemes
        diffResult.dispatchUpdatesTo(adapter)
        adapter.unlockedIds = settingsDataManager.downloadedThemeIds.toSet()
        // The full refresh after setting unlockedIds redraws every row, so each row's unlocked
        // state follows the current downloaded ids.
        adapter.notifyDataSetChanged()
    }
}
