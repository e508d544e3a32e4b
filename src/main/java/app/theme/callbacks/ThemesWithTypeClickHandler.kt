/*
 * The type-0 branch edits the adapter's own themes list and tells the adapter what changed. The
 * other branch starts a view-model job and navigates without waiting for that job.
 */
package app.theme.callbacks

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.themes.ThemesViewModelLoadCoroutine
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesWithTypeFragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch

/**
 * Theme callback of ThemesWithTypeFragment: type 0 marks the theme as selected and moves it to the top
 * of the list, any other type starts the view model job for it and opens the preview dialog.
 */
class ThemesWithTypeClickHandler constructor(
    private val fragment: ThemesWithTypeFragment,
    private val type: Int,
) : Function1<ThemeModel, Unit> {
    override fun invoke(model: ThemeModel) {
        when (type) {
            0 -> {
                val adapter = fragment.adapter
                // Every row is cleared first, so the theme marked below is the only one this click
                // sets.
                adapter.themes.forEach {
                    val indexOf = adapter.themes.indexOf(it)
                     adapter.themes[indexOf].selected = false
                     adapter.notifyItemChanged(indexOf)
                }
                val find = adapter.themes.find { it.theme.theme_id == model.theme.theme_id }
                if (find != null) {
                    val indexOf = adapter.themes.indexOf(model)
                    adapter.themes[indexOf].selected = true
                    // Moving the selected theme to index 0 shifts every row that was before it.
                    // For example, index 3 goes to 0 and rows 0..2 move to 1..3, so the whole set
                    // is refreshed instead of single items.
                    val removed = adapter.themes.removeAt(indexOf)
                    adapter.themes.add(0, removed)
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                // The load is launched on the view model's scope without being awaited, so the
                // navigation below happens right away.
                fragment.viewModel.viewModelScope.launch { ThemesViewModelLoadCoroutine(null, model, fragment.viewModel)() }
                val bundle = Bundle().apply { putString("type", "NORMAL") }
                val navController = NavHostFragment.findNavController(fragment)
                val currentDest = navController.currentDestination
                // Navigation happens only while the themes screen is the current destination and
                // defines the preview action. Once the dialog is showing, a repeated tap therefore
                // does not navigate again.
                if (currentDest != null && currentDest.id == R.id.themesFragment && navController.currentDestination?.getAction(R.id.action_themesFragment_to_themePreviewDialogFragment) != null) {
                    navController.navigate(R.id.action_themesFragment_to_themePreviewDialogFragment, bundle, null as androidx.navigation.NavOptions?)
                }
            }
        }
    }
}
