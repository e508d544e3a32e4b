/*
 * Turns each effect from a view model's effect flow into a UI reaction. Two effects only set the
 * dialog flags that the screen shares with this collector, and the other two navigate through the
 * fragment's NavController. The isSecondary flag is fixed when the collector is built and chooses
 * between two sets of destinations for both navigating cases. When fragment is null, the
 * navigation effects do nothing, but the dialog flags still change.
 */
package app.theme.ui2

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.main.dispatch.ThemesNavAction
import app.theme.callbacks.ActionToThemesFragment
import kotlinx.coroutines.flow.FlowCollector
import model.ThemeEffect
import model.ThemeEffect.SetCategoryChange as ThemeCategoryChange

class ThemeEventCollector(private val fragment: Fragment?,
    private val isSecondary: Boolean,
    private val showFirstDialog: MutableState<Boolean>,
    private val showSecondDialog: MutableState<Boolean>
) : FlowCollector<ThemeEffect> {
    override suspend fun emit(value: ThemeEffect) {
        when (value) {
            // Setting the shared MutableState recomposes the owning screen, which then shows its
            // first dialog. That dialog clears the flag itself when it closes.
            ThemeEffect.SmartSelected -> showFirstDialog.value = true

            ThemeEffect.StandardSelected -> showSecondDialog.value = true

            ThemeEffect.ShowDialog -> {
                fragment?.findNavController()?.let { n ->
                    if (isSecondary) {
                        // Navigates by a bare action id with no arguments, and isSecondary alone
                        // picks which id is used.
                        n.navigate(ActionOnlyNavDirections(2131361887))
                    } else {
                        n.navigate(ActionOnlyNavDirections(2131361916))
                    }
                }
            }

            is ThemeCategoryChange -> {
                // The theme list is turned into an array and passed with the name and premium
                // flag. Both direction types below receive the same three values.
                val category = value.categoryChange.themes.toTypedArray()
                val categoryName = value.categoryChange.category_name
                val isPremium = value.isPremium

                fragment?.findNavController()?.let { n ->
                    if (isSecondary) {
                        n.navigate(
                            ActionToThemesFragment(
                                category, categoryName, isPremium
                            )
                        )
                    } else {
                        n.navigate(
                            ThemesNavAction(
                                category, categoryName, isPremium
                            )
                        )
                    }
                }
            }
        }
    }

}
