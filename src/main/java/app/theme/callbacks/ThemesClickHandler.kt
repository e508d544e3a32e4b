/*
 * The handler's type is fixed at construction and decides what every click does. The filter branch
 * both reads and writes the fragment's filterType, so the fragment and this handler share that
 * string as the current filter state. The header card's colours and title are then restyled to
 * match the new value.
 */
package app.theme.callbacks

import android.view.View
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesFragment
import tr.com.sytavex.common.extension.goBack

/**
 * Click listener of ThemesFragment: type 0 navigates, any other type toggles the ALL/SAVED filter.
 */
class ThemesClickHandler constructor(
    private val fragment: ThemesFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> fragment.goBack()
            else -> {
                val themesFragment = fragment
                val binding = themesFragment.binding
                // Any value other than "ALL" switches to "ALL". For example, "SAVED" becomes "ALL"
                // and "ALL" becomes "SAVED".
                val newFilter = if (themesFragment.filterType == "ALL") "SAVED" else "ALL"
                themesFragment.filterType = newFilter
                val isAll = binding.let {
                     newFilter == "ALL"
                 }
                 val targetCard = binding.cardOne
                 val targetIcon = binding.iconOne
                 val targetTitle = binding.titleView
                 
                 if (isAll) {
                     val bg = themesFragment.requireContext().getColor(R.color.mock1)
                     targetCard.setCardBackgroundColor(bg)
                     targetTitle.setTextColor(themesFragment.requireContext().getColor(R.color.white))
                     targetIcon.setColorFilter(themesFragment.requireContext().getColor(R.color.white))
                     targetTitle.text = themesFragment.getString(R.string.all_locked)
                 } else if (newFilter == "SAVED") {
                     val bg = themesFragment.requireContext().getColor(R.color.mock2)
                     targetCard.setCardBackgroundColor(bg)
                     targetTitle.setTextColor(themesFragment.requireContext().getColor(R.color.gray))
                     targetIcon.setColorFilter(themesFragment.requireContext().getColor(R.color.gray))
                     targetTitle.text = themesFragment.getString(R.string.all_saved)
                 }

                // Called only after filterType is written, so anything it reads from filterType is
                // already the new value.
                themesFragment.updateLockTypeSelection()
            }
        }
    }
}
