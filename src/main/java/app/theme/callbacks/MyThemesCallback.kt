/*
 * Handles two events from the themes list, chosen by caseIndex. A tapped theme is stored as the
 * selected theme and the preview dialog opens. A new theme list is sent to the adapter, moves the
 * switcher to the list or to the empty text, and refreshes the button.
 */
package app.theme.callbacks

import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import com.jallania.applockpro.features.themes.presentation.fragment.MyThemesFragment
import androidx.navigation.fragment.findNavController

class MyThemesCallback(
  val fragment: MyThemesFragment,
  val caseIndex: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val fragment = this.fragment
    when (caseIndex) {
      0 -> {
        val themeModel = p1 as ThemeModel
        fragment.viewModel.selectedTheme.value = themeModel
        fragment.findNavController().navigate(ActionMyThemesToPreviewDialog())
      }

      else -> {
        val list = p1 as List<ThemeModel>
        with(fragment) {
          // Switch to the list or the empty text when that view is the next one
          binding.switcher.apply {
            // showNext runs only when the wanted view is the next one, so two lists in a row that
            // are both empty, or both non-empty, leave the switcher where it is.
            if (nextView == if (list.isNotEmpty()) fragment.binding.recyclerView
                else fragment.binding.text
            )
              showNext()
          }
          themesAdapter.submitList(ArrayList(list))
          with(fragment) {
            setupButton()
          }
        }
      }
    }
  }
}
